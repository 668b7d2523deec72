/*
 * Action detail message holding a schema string, a nested FetchInfo2 and a nested ModuleInfo2
 * location, decoded by ButtonActionInfoAdapter through ButtonActionInfoBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ButtonActionInfo2 extends Message<ButtonActionInfo2, ButtonActionInfoBuilder> {

  public static final ProtoAdapter<ButtonActionInfo2> ADAPTER = new ButtonActionInfoAdapter();

  /**
   * URI 协议
   */
  public String schema;

  /**
   * Fetch API 信息
   */
  public FetchInfo2 fetch_info;

  /**
   * 位置信息
   */
  public ModuleInfo2 location_info;

  public ButtonActionInfo2(String schema, FetchInfo2 fetch_info, ModuleInfo2 location_info) {
    this(schema, fetch_info, location_info, ByteString.EMPTY);
  }

  /**
   * The builder uses this form so fields the adapter doesn't know are kept; the three-argument
   * form starts with an empty buffer.
   */
  public ButtonActionInfo2(String schema, FetchInfo2 fetch_info, ModuleInfo2 location_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.schema = schema;
    this.fetch_info = fetch_info;
    this.location_info = location_info;
  }

  public ButtonActionInfo2() {
  }

  @Override
  public ButtonActionInfoBuilder newBuilder() {
    return null;
  }
}
