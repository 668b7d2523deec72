/*
 * Wire protobuf message whose only field is a string-to-string map; its wire handling goes through
 * the shared ADAPTER, a ModuleConfigAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class ModuleConfig extends Message<ModuleConfig, ModuleConfigBuilder> {
  public static final ProtoAdapter<ModuleConfig> ADAPTER = new ModuleConfigAdapter();

  /**
   * LinkedHashMap keeps keys in the order decoding first inserts them. It is created here, so a
   * new message never holds a null map.
   */
  public Map<String, String> module_config = new LinkedHashMap<>();

  public ModuleConfig() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ModuleConfigBuilder newBuilder() {
    return null;
  }

}
