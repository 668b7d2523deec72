/*
 * Holds one protobuf message with the strings module and module_position_tag; the shared ADAPTER
 * decodes it and computes its encoded size.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ModuleInfo2 extends Message<ModuleInfo2, ModuleInfoBuilder2> {
  public static final ProtoAdapter<ModuleInfo2> ADAPTER = new ModuleInfoAdapter2();
  public String module;
  public String module_position_tag;

  public ModuleInfo2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override public ModuleInfoBuilder2 newBuilder() {
    return null;
  }
}
