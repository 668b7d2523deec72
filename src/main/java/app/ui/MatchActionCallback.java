/*
 * A result listener that sends an action by id and text, with a result-and-long callback, and a
 * seat request with separate success and failure callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface MatchActionCallback extends ResultListener3 {

    void sendAction(long id, String value, Function2<? super CompetitionResult2, ? super Long, Unit> callback);

    void sendSeatRequest(int type, long id, Function1 onSuccess, Function1 onFailure);
}
