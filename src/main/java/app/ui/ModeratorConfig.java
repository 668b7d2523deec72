/*
 * Immutable protobuf message with two required fields, a boxed Boolean at tag 1 and the nested
 * message log_provider at tag 2, plus unknown fields. ModeratorConfigAdapter serializes it, and
 * newBuilder hands its values to ModeratorConfigBuilder, whose build checks both for null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ModeratorConfig extends Message<ModeratorConfig, ModeratorConfigBuilder> {
  public static final ProtoAdapter<ModeratorConfig> ADAPTER = new ModeratorConfigAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * Holds false; the constructors do not substitute it for a null flag, so a null passed there
   * stays null.
   */
  public static final Boolean DEFAULT_ENABLE_MULTI_GUEST_MODERATOR = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean enable_multi_guest_moderator;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final MoltenFfiInstanceMsg2 log_provider;

  public ModeratorConfig(Boolean enable_multi_guest_moderator, MoltenFfiInstanceMsg2 log_provider) {
    this(enable_multi_guest_moderator, log_provider, ByteString.EMPTY);
  }

  public ModeratorConfig(Boolean enable_multi_guest_moderator, MoltenFfiInstanceMsg2 log_provider,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable_multi_guest_moderator = enable_multi_guest_moderator;
    this.log_provider = log_provider;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ModeratorConfig)) return false;
    ModeratorConfig o = (ModeratorConfig) other;
    // Both fields are dereferenced directly, so this relies on the non-null values that build
    // enforces.
    return unknownFields().equals(o.unknownFields())
        && enable_multi_guest_moderator.equals(o.enable_multi_guest_moderator)
        && log_provider.equals(o.log_provider);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached like the other messages: h * 37 plus the flag hash, then times 37 plus the
      // log_provider hash. Boolean.hashCode gives 1231 for true and 1237 for false.
      result = result * 37 + enable_multi_guest_moderator.hashCode();
      result = result * 37 + log_provider.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public ModeratorConfigBuilder newBuilder() {
    ModeratorConfigBuilder builder = new ModeratorConfigBuilder();
    builder.enable_multi_guest_moderator = enable_multi_guest_moderator;
    // The builder field is named logProvider, unlike this class's log_provider.
    builder.logProvider = log_provider;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", enable_multi_guest_moderator=").append(enable_multi_guest_moderator);
    builder.append(", log_provider=").append(log_provider);
    // The prefix replaces the leading ", " of the first entry; both fields are always printed.
    return builder.replace(0, 2, "FuncParamsX5cf6f020f6f2f628{").append('}').toString();
  }
}
