/*
 * Wire enum adapter that turns integer wire values into BotSceneType constants by delegating to
 * BotSceneType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class BotSceneAdapter extends EnumAdapter {
    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        return BotSceneType.fromValue(i);
    }

    public BotSceneAdapter() {
        super(BotSceneType.class);
    }
}
