/*
 * Does the same as PgcDetailCallbackInvoker: it looks up the presenter's current detail fragment
 * and invokes its dismiss callback, skipping silently when either is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcDetailCallbackInvokerAlt extends LambdaBase implements Function0 {
    public final PgcPrivilegePresenter presenter;

    public PgcDetailCallbackInvokerAlt(PgcPrivilegePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time; the presenter field is dereferenced without a check, so it must be
        // non-null.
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
