/*
 * Holds a state of type S that callers can read, replace through reducers (setState or the
 * synchronous setStateSync) and pass to blocks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Store2<S> {
    ObservableWrapper4 getSubscription();

    S getState();

    void setState(Function1<? super S, ? extends S> reducer);

    void setStateSync(Function1<? super S, ? extends S> reducer);

    void withState(Function1<? super S, Unit> block);
}
