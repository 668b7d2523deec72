/*
 * Kotlin one-argument function object that calls dismissBizVH on the wrapped view holder with the
 * given string and returns Unit. This lets the holder's dismissal be handed to a view as a
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissBizVHAdapter extends FunctionReferenceBase implements Function1<String, Unit> {
    public DismissBizVHAdapter(DismissableViewHolder receiver) {
        super(1, receiver, DismissableViewHolder.class, "dismissBizVH", "dismissBizVH(Ljava/lang/String;)V", 0);
    }

    @Override
    public Unit invoke(String p1) {
        String p1String = p1;
        ((DismissableViewHolder)this.receiver).dismissBizVH(p1String);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
