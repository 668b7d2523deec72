/*
 * A result listener that requests an action by text, with a result-and-long callback, and requests
 * a seat with success and failure callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface MatchActionListener extends ResultListener3 {

    void requestAction(String value, Function2<? super CompetitionResult2, ? super Long, Unit> callback);

    void requestSeat(int type, long id, Function1 onSuccess, Function1 onFailure);
}
