/*
 * Reads and writes InteractForwardConfigurations, with each public override calling a private
 * static helper. Decoding appends one element for each tag-1 record and keeps every other tag as
 * an unknown field. Encoding writes the elements and then the unknown bytes. Redaction runs each
 * element through the element adapter's redact and drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InteractForwardConfigurationsAdapter extends ProtoAdapter {
  public InteractForwardConfigurationsAdapter() {
    // A message is length-delimited on the wire whenever it is nested in another message.
    super(FieldEncoding.LENGTH_DELIMITED, InteractForwardConfigurations.class);
  }

  private static InteractForwardConfigurations fill_DecodeData(ProtoReader protoReader) throws IOException {
    InteractForwardConfigurationsBuilder interactForwardConfigurationsBuilder = new InteractForwardConfigurationsBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          // Tags other than 1 are decoded by the raw adapter for their wire type and kept for
          // re-encoding.
          interactForwardConfigurationsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          // Each tag-1 record adds one element in the order it was read, so three records give a
          // list of three. The builder's list starts non-null, so add needs no check.
          interactForwardConfigurationsBuilder.value.add(LinkMicInteractForwardStreamConfiguration2.ADAPTER.decode(protoReader));
        }
      } else {
        // The loop ends only when nextTag returns -1, and endMessage receives the token from
        // beginMessage.
        protoReader.endMessage(beginMessage);
        return interactForwardConfigurationsBuilder.build();
      }
    }
  }

  private static void fill_EncodeData(ProtoWriter protoWriter, Object obj) throws IOException {
    InteractForwardConfigurations interactForwardConfigurations = (InteractForwardConfigurations) obj;
    // asRepeated writes every list element as its own tag-1 field, one after another.
    LinkMicInteractForwardStreamConfiguration2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, interactForwardConfigurations.configurations);
    protoWriter.writeBytes(interactForwardConfigurations.unknownFields());
  }

  private static int fill_ComputeDataSize(Object obj) {
    InteractForwardConfigurations interactForwardConfigurations = (InteractForwardConfigurations) obj;
    // The size is the total for all tag-1 elements plus the unknown-field bytes, and it must equal
    // what fill_EncodeData writes.
    return LinkMicInteractForwardStreamConfiguration2.ADAPTER.asRepeated().encodedSizeWithTag(1, interactForwardConfigurations.configurations) + interactForwardConfigurations.unknownFields().size();
  }

  private static InteractForwardConfigurations fill_RedactData(Object obj) {
    InteractForwardConfigurationsBuilder newBuilder = ((InteractForwardConfigurations) obj).newBuilder();
    // The element adapter is handed to ListUtils15.redactElements so each entry is redacted by its
    // own rules before the rebuild.
    ListUtils15.redactElements(newBuilder.value, LinkMicInteractForwardStreamConfiguration2.ADAPTER);
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    return fill_DecodeData(reader);
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    fill_EncodeData(writer, value);
  }

  @Override
  public final int encodedSize(Object value) {
    return fill_ComputeDataSize(value);
  }

  @Override
  public final Object redact(Object value) {
    return fill_RedactData(value);
  }
}
