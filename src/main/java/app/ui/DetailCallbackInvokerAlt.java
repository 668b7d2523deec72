/*
 * Does the same as DetailCallbackInvoker: it looks up the presenter's current detail fragment and
 * runs its dismiss callback. A null fragment or a null callback skips the call without error.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailCallbackInvokerAlt extends LambdaBase implements Function0 {
    public final PrivilegePresenter presenter;

    public DetailCallbackInvokerAlt(PrivilegePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time, not at construction; the presenter field is dereferenced without a
        // check, so it must be non-null.
        AbsPrivilegeDetailBaseFragment fragment = this.presenter.fragment;
        if (fragment != null) {
            Function0<Unit> dismissCallback = fragment.onDismiss;
            if (dismissCallback != null) {
                dismissCallback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
