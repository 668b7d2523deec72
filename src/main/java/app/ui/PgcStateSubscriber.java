package app.ui;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that forwards its second argument to whatever listener the shared
 * ObjectRef holds at the time of each call and ignores its first argument. Because the holder is
 * read on every invocation, replacing or clearing its element changes the recipient or silences
 * delivery. A null element is skipped.
 */
public final class PgcStateSubscriber extends SuspendLambda implements Function2 {
    public final Ref.ObjectRef<Function1<PayResult2, Unit>> listenerHolder;

    public PgcStateSubscriber(Ref.ObjectRef<Function1<PayResult2, Unit>> listenerHolder) {
        super(2);
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final Object invoke(final Object owner, final Object value) {
        final Function1 element = this.listenerHolder.element;
        if (element != null) {
            element.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
