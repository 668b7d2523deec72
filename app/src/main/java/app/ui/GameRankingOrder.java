/*
 * Maps the wire integers 0, 1 and 2 to ranking-order constants for Wire protobuf coding, with
 * fromValue doing the lookup and the shared ADAPTER delegating to it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GameRankingOrder implements WireEnum {
    GAME_RANKING_ORDER_UNKNOWN(0),
    GAME_RANKING_ORDER_DESC(1),
    GAME_RANKING_ORDER_ASC(2),
    ;

    public final int value;

    public static final ProtoAdapter<GameRankingOrder> ADAPTER = new GameRankingOrderAdapter();

    public static GameRankingOrder fromValue(int value) {
        switch (value) {
            case 0:
                return GAME_RANKING_ORDER_UNKNOWN;
            case 1:
                return GAME_RANKING_ORDER_DESC;
            case 2:
                return GAME_RANKING_ORDER_ASC;
            default:
                // Any other number, negative or above 2, yields null rather than throwing.
                return null;
        }
    }

    GameRankingOrder(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
