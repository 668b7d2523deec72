/*
 * Turns each new UI state into a PgcPackageViewUpdater and posts it to the handler obtained from
 * the fragment's main-handler delegate. The views therefore change when that handler runs the
 * task, not inside onChanged.
 */
package app.ui;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;

public final class PgcPackageUpdateObserver<T> implements Observer {

    public final SubUpdowngradePackageFragment fragment;

    public PgcPackageUpdateObserver(SubUpdowngradePackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        UiDataBasic state = (UiDataBasic) t;
        ViewUtils5.postRunnable(
                (Handler) this.fragment.mainHandler$delegate.getValue(),
                new PgcPackageViewUpdater(state, fragment)
        );
    }
}
