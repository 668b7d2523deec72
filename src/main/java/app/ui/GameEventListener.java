package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Contract for reporting a result made of three longs and an int, with end and retry callbacks,
 * and for player events answered through a result-and-long callback.
 */
public interface GameEventListener extends ResultListener3 {

    void reportResult(long firstValue, long secondValue, long thirdValue, int intValue, SettlementEndCallback endCallback, SettlementRetryCallback retryCallback);

    void onPlayerEvent(long horizontalDistance, String bottomRange, Function2<? super CompetitionResult2, ? super Long, Unit> callback);
}
