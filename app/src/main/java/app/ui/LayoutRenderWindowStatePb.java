/*
 * Wire-encodable enum of three layout render window states, each carrying its wire number 0, 1 or
 * 2. ADAPTER gives Wire a codec for this type and decodes through the static fromValue, and
 * LayoutRenderWindowState.into produces these constants.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

import org.jetbrains.annotations.Nullable;

public enum LayoutRenderWindowStatePb implements WireEnum{
    VAR_LAYOUT_RENDER_WINDOW_STATE_INIT_STATE(0),
    VAR_LAYOUT_RENDER_WINDOW_STATE_PREPARING_STATE(1),
    VAR_LAYOUT_RENDER_WINDOW_STATE_LINKED_STATE(2);

    public static final ProtoAdapter<LayoutRenderWindowStatePb> ADAPTER = new LayoutRenderWindowStateAdapter();

    public final int value;

    LayoutRenderWindowStatePb(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Nullable
    public static LayoutRenderWindowStatePb fromValue(int value) {
        switch(value){
            case 0:{
                return LayoutRenderWindowStatePb.VAR_LAYOUT_RENDER_WINDOW_STATE_INIT_STATE;
            }
            case 1:{
                return LayoutRenderWindowStatePb.VAR_LAYOUT_RENDER_WINDOW_STATE_PREPARING_STATE;
            }
            case 2:{
                return LayoutRenderWindowStatePb.VAR_LAYOUT_RENDER_WINDOW_STATE_LINKED_STATE;
            }
            default:{
                // Numbers outside 0 to 2 return null instead of throwing, so a decoded unknown
                // state arrives as null.
                return null;
            }
        }
    }
}
