/*
 * Builds a store from shared boxes. The getter and subscribe references read the state box,
 * replaceReducer writes the reducer box, and the mapper and subscribe share both listener boxes.
 * Because every reference holds the same box objects, a change made through one is seen by the
 * others.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Store whose state getter, subscribe and replaceReducer slots are function
 * references over shared value boxes.
 */
public final class ReduxStore implements PriorityHolder<Object> {

    public final ReduxStoreGetStateReference stateGetter;
    public Function1<? super Marker13, ? extends Marker13> mapper;
    public final ReduxSubscribeReference subscribeRef;
    public final ReplaceReducerReference replaceReducerRef;

    public ReduxStore(
            BooleanBox updateOverrideNotification,
            ValueBox state,
            ValueBox reducer,
            ValueBox snapshotListeners,
            ValueBox listeners) {
        stateGetter = new ReduxStoreGetStateReference(state);
        // The mapper receives every box, including the notification flag, and setMapper can
        // replace it later.
        mapper = new ReduxStateMapper(updateOverrideNotification,
                state, reducer, snapshotListeners, listeners);
        // The argument order matters: this store's snapshotListeners box becomes the reference's
        // listeners field, and its listeners box becomes the snapshotListeners field.
        subscribeRef = new ReduxSubscribeReference(snapshotListeners,
                state, listeners);
        replaceReducerRef = new ReplaceReducerReference(reducer);
    }

    @Override
    public final Object getState() {
        // Goes through getStateGetter, so each call reads the state box afresh rather than a
        // cached value.
        return getStateGetter().invoke();
    }

    @Override
    public final Function0 getStateGetter() {
        return stateGetter;
    }

    @Override
    public final void setMapper(Function1<? super Marker13, ? extends Marker13> f) {
        mapper = f;
    }

    @Override
    public final Function1<Marker13, Marker13> getMapper() {
        // Unchecked cast: whatever function was last set is returned as it is.
        return (Function1<Marker13, Marker13>) mapper;
    }

    @Override
    public final Function2 getSubscribe() {
        return subscribeRef;
    }

    @Override
    public final Function1 getReplaceReducer() {
        return replaceReducerRef;
    }
}
