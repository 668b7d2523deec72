/*
 * Runs the dismiss callback of the presenter's current detail fragment. It does nothing when
 * either the fragment or its dismiss callback is unset.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcDetailCallbackInvoker extends LambdaBase implements Function0 {
    public final PgcPrivilegePresenter presenter;

    public PgcDetailCallbackInvoker(PgcPrivilegePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // Looked up at call time rather than captured, so a fragment set on the presenter later is
        // still used; the presenter must be non-null.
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
