/*
 * An error handler taking one argument. It shows the Throwable as a toast, using the context of
 * the subscription join assem, and returns Unit. The super(1) call records that the function takes
 * one parameter.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.JoinSubSpaceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JoinSubSpaceFailHandler extends Lambda implements Function1<Throwable, Unit> {
    public final JoinSubSpaceAssem assem;

    public JoinSubSpaceFailHandler(JoinSubSpaceAssem joinSubSpaceAssem) {
        super(1);
        this.assem = joinSubSpaceAssem;
    }

    @Override
    public final Unit invoke(Throwable it) {
        ErrorToaster.showErrorSafe(this.assem.getContext(), it);
        return Unit.INSTANCE;
    }
}
