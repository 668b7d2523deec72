/*
 * Runs the detail fragment's dismiss callback, reached through the presenter. It does nothing when
 * the presenter has no fragment or when the fragment has no dismiss callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailCallbackInvoker extends LambdaBase implements Function0 {
    public final PrivilegePresenter presenter;

    public DetailCallbackInvoker(PrivilegePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // The fragment is looked up at call time, so the callback follows whatever fragment the
        // presenter holds when invoked; the presenter itself must be non-null.
        AbsPrivilegeDetailBaseFragment fragment = this.presenter.fragment;
        if (fragment != null) {
            Function0<Unit> dismissCallback = fragment.onDismiss;
            if (dismissCallback != null) {
                dismissCallback.invoke();
            }
        }
        // Returns Unit so the object satisfies the Function0 contract.
        return Unit.INSTANCE;
    }
}
