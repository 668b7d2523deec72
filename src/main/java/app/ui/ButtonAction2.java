/*
 * Button action message with an int action type, a nested ButtonActionInfo2 and a da_info string,
 * produced by ButtonActionAdapter through ButtonActionBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * 按钮的行为类型和信息
 */
public final class ButtonAction2 extends Message<ButtonAction2, ButtonActionBuilder> {

  public static final ProtoAdapter<ButtonAction2> ADAPTER = new ButtonActionAdapter();

  /**
   * 按钮行为类型
   */
  public Integer button_action_type;

  /**
   * 按钮行为具体信息
   */
  public ButtonActionInfo2 button_action_info;

  /**
   * Carried on tag 200, not 3, as ButtonActionAdapter reads it.
   */
  public String da_info;

  public ButtonAction2(Integer button_action_type, ButtonActionInfo2 button_action_info, String da_info) {
    this(button_action_type, button_action_info, da_info, ByteString.EMPTY);
  }

  /**
   * This form keeps the unknown fields gathered while decoding; the three-argument form passes an
   * empty buffer.
   */
  public ButtonAction2(Integer button_action_type, ButtonActionInfo2 button_action_info, String da_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.button_action_type = button_action_type;
    this.button_action_info = button_action_info;
    this.da_info = da_info;
  }

  public ButtonAction2() {
  }

  @Override
  public ButtonActionBuilder newBuilder() {
    return null;
  }
}
