/*
 * Wire enum for the render mode, with default as 0 and single as 1. getValue and fromValue
 * translate between the constants and those integers.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RenderMode4 implements WireEnum {
    VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_DEFAULT(0),
    VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_SINGLE(1);

    public static final ProtoAdapter<RenderMode4> ADAPTER = new ProtoEnumAdapter21();

    public final int value;

    RenderMode4(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any integer except 0 and 1, so an unknown mode is not turned into default.
     */
    public static RenderMode4 fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_DEFAULT;
            case 1:
                return VAR_LINK_MIC_RENDER_MODE_RENDER_MODE_SINGLE;
            default:
                return null;
        }
    }
}
