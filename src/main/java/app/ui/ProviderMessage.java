/*
 * Immutable protobuf message wrapping a single required nested message, provider, at tag 1,
 * together with unknown fields kept from decoding. ProviderMessageAdapter handles the wire format,
 * and newBuilder copies the values into a ProviderMessageBuilder, whose build refuses a null
 * provider.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ProviderMessage extends Message<ProviderMessage, ProviderMessageBuilder> {
  public static final ProtoAdapter<ProviderMessage> ADAPTER = new ProviderMessageAdapter();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final MoltenFfiInstanceMsg2 provider;

  public ProviderMessage(MoltenFfiInstanceMsg2 provider) {
    this(provider, ByteString.EMPTY);
  }

  public ProviderMessage(MoltenFfiInstanceMsg2 provider, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.provider = provider;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProviderMessage)) return false;
    ProviderMessage o = (ProviderMessage) other;
    return unknownFields().equals(o.unknownFields())
        && provider.equals(o.provider);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Computed once and cached in the inherited hashCode field: unknown-fields hash h gives h *
      // 37 + provider hash; a result of 0 is indistinguishable from not cached and is recomputed.
      result = result * 37 + provider.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public ProviderMessageBuilder newBuilder() {
    ProviderMessageBuilder builder = new ProviderMessageBuilder();
    builder.provider = provider;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", provider=").append(provider);
    // ", provider=..." has its first two characters replaced by the prefix, and a closing brace is
    // appended.
    return builder.replace(0, 2, "FuncParamsXe3bb576f62184337{").append('}').toString();
  }
}
