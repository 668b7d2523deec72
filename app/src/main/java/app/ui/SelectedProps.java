/*
 * Protobuf message with a string-to-string map, an optional int32 and an optional bool.
 * SelectedPropsAdapter fills it field by field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class SelectedProps extends Message<SelectedProps, SelectedPropsBuilder> {
  public static final ProtoAdapter<SelectedProps> ADAPTER = new SelectedPropsAdapter();

  /**
   * It starts empty so decoding can merge into it. LinkedHashMap keeps insertion order, so entries
   * come out in the order they were decoded.
   */
  public Map<String, String> selected_props = new LinkedHashMap<>();

  public Integer default_pre_select_type;

  public Boolean is_fully_selected;

  public SelectedProps() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public SelectedPropsBuilder newBuilder() {
    return null;
  }
}
