/*
 * Wire enum adapter for GameRankingOrder whose fromValue delegates to the enum's switch, so
 * unknown numbers give null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GameRankingOrderAdapter extends EnumAdapter {
    public GameRankingOrderAdapter() {
        super(GameRankingOrder.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return GameRankingOrder.fromValue(value);
    }
}
