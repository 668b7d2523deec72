/*
 * Mutable holder filled by ButtonActionAdapter; build hands the three fields plus the collected
 * unknown fields to ButtonAction2's four-argument constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonActionBuilder extends Message.Builder<ButtonAction2, ButtonActionBuilder> {

    public Integer buttonActionType;
    public ButtonActionInfo2 buttonActionInfo;
    public String daInfo;

    @Override
    public final ButtonAction2 build() {
        return new ButtonAction2(buttonActionType, buttonActionInfo, daInfo, buildUnknownFields());
    }
}
