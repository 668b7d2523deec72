/*
 * Wire adapter for RenderMode4; fromValue forwards each decoded integer to RenderMode4.fromValue
 * to pick the constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class RenderMode4Adapter extends EnumAdapter<RenderMode4> {
    public RenderMode4Adapter() {
        super(RenderMode4.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final RenderMode4 fromValue(int i) {
        return RenderMode4.fromValue(i);
    }
}
