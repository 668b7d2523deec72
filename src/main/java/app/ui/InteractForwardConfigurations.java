/*
 * Wraps a repeated list of LinkMicInteractForwardStreamConfiguration2 entries, all under tag 1, as
 * an immutable Wire protobuf message with unknown fields. InteractForwardConfigurationsAdapter,
 * exposed as ADAPTER, decodes entries one at a time into a builder's list. newBuilder passes the
 * list through ListUtils15.copyOfMutable so it can be edited before a new message is built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class InteractForwardConfigurations extends Message<InteractForwardConfigurations, InteractForwardConfigurationsBuilder> {
  public static final ProtoAdapter<InteractForwardConfigurations> ADAPTER = new InteractForwardConfigurationsAdapter();
  public static final long serialVersionUID = 0;

  @WireField(adapter = "link_mic_sdk.proto.LinkMicInteractForwardStreamConfiguration#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
  public final List<LinkMicInteractForwardStreamConfiguration2> configurations;

  public InteractForwardConfigurations(List<LinkMicInteractForwardStreamConfiguration2> configurations) {
    this(configurations, ByteString.EMPTY);
  }

  public InteractForwardConfigurations(List<LinkMicInteractForwardStreamConfiguration2> configurations, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The incoming list is not stored directly; it goes through ListUtils15.immutableCopyOf,
    // labelled with the field name.
    this.configurations = ListUtils15.immutableCopyOf("configurations", configurations);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InteractForwardConfigurations)) return false;
    InteractForwardConfigurations that = (InteractForwardConfigurations) other;
    // Lists compare element by element in order, so the same entries in a different order make the
    // messages unequal.
    return unknownFields().equals(that.unknownFields()) && configurations.equals(that.configurations);
  }

  @Override
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      // A cached zero means the hash is not computed yet, so a hash that is truly zero is
      // recomputed each time.
      result = unknownFields().hashCode() * 37 + configurations.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The field is left out when the list is empty. In that case the StringBuilder is empty and
    // replace clamps its end to length 0, so the output is the label followed by {}.
    if (!configurations.isEmpty()) {
      sb.append(", configurations=");
      sb.append(configurations);
    }
    sb.replace(0, 2, "FuncParamsXc73d37745f9bde3c{");
    sb.append('}');
    return sb.toString();
  }

  @Override
  public InteractForwardConfigurationsBuilder newBuilder() {
    InteractForwardConfigurationsBuilder builder = new InteractForwardConfigurationsBuilder();
    // Passing the list through copyOfMutable means the builder's list is the one later filled or
    // redacted, not the message's own field.
    builder.value = ListUtils15.copyOfMutable("configurations", configurations);
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
