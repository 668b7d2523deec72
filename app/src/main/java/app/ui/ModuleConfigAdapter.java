/*
 * Sizes and decodes ModuleConfig messages. Their single field, tag 1, carries the map as one
 * length-delimited entry record per key. decode merges every entry record it meets into the
 * message's map.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class ModuleConfigAdapter extends ProtoAdapter {
  /**
   * The map adapter treats each key/value pair as its own tag-1 record, with the key as field 1
   * and the value as field 2.
   */
  public final ProtoAdapter<Map<String, String>> module_config__Adapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

  public ModuleConfigAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ModuleConfig.class);
  }

  @Override
  public final int encodedSize(Object value) {
    ModuleConfig moduleConfig = (ModuleConfig) value;
    // An empty map adds 0. Example: one entry "a"→"b" costs 1 key byte + 1 length byte + a 6-byte
    // body (3 for the key, 3 for the value) = 8 bytes.
    return module_config__Adapter.encodedSizeWithTag(1, moduleConfig.module_config)
        + moduleConfig.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ModuleConfig moduleConfig = new ModuleConfig();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        // Each tag-1 record yields a one-entry map, so putAll gathers them. A repeated key keeps
        // its first position but takes the later value.
        case 1: moduleConfig.module_config.putAll(module_config__Adapter.decode(reader)); break;
        default: {
          // Other tags are read by their wire-type adapter and discarded.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return moduleConfig;
  }
}
