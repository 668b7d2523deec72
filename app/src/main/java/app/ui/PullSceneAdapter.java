/*
 * Wire adapter for PullScene whose decoding delegates to PullScene.fromValue, so an integer with
 * no matching constant yields null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class PullSceneAdapter extends EnumAdapter {
    public PullSceneAdapter() {
        super(PullScene.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return PullScene.fromValue(value);
    }
}
