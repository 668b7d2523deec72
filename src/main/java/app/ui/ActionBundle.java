/*
 * Holds a dispatcher and three no-argument actions and exposes them through the CompositeState
 * getters. The self field is fixed to this instance in the constructor, so getSelf and
 * getApiComponent both return the bundle itself.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionBundle extends BaseComponent2 implements CompositeState {
    public static final int SIZE = 8;
    public final Function1<Function0<Unit>, Unit> dispatcher;
    public final Function0<Unit> primaryAction;
    public final Function0<Unit> secondaryAction;
    public final Function0<Unit> tertiaryAction;
    public final CompositeState self;

    public ActionBundle(Function1<? super Function0<Unit>, Unit> dispatcher, Function0<Unit> primaryAction, Function0<Unit> secondaryAction, Function0<Unit> tertiaryAction) {
        // The double cast only narrows the wildcard type for storage; generics are erased, so no
        // runtime check happens here.
        this.dispatcher = (Function1<Function0<Unit>, Unit>) (Function1) dispatcher;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        // Assigned in the constructor, so self is never null once construction has finished.
        this.self = this;
    }

    @Override
    public Function0<Unit> getTertiaryAction() {
        return tertiaryAction;
    }

    @Override
    public Function0<Unit> getSecondaryAction() {
        return secondaryAction;
    }

    public CompositeState getSelf() {
        return self;
    }

    @Override
    public Function1<Function0<Unit>, Unit> getDispatcher() {
        return dispatcher;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return self;
    }

    @Override
    public Function0<Unit> getPrimaryAction() {
        return primaryAction;
    }
}
