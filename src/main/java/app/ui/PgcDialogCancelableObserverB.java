/*
 * LiveData observer that ties outside-touch dismissal of a dialog to payment progress. While
 * PgcSubscriptionHelper reports a pay state as in progress, touching outside no longer cancels the
 * dialog.
 */
package app.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;

public final class PgcDialogCancelableObserverB<T> implements Observer {
    public final SubPackagePageDialog dialog;

    public PgcDialogCancelableObserverB(SubPackagePageDialog dialog) {
        this.dialog = dialog;
    }

     @Override
     public final void onChanged(Object obj){
        PayState it = (PayState) obj;
        boolean isPayInProgress = PgcSubscriptionHelper.isPayInProgress(it);
        Dialog it2 = dialog.getDialog();
        // With no dialog instance there is nothing to update, so the change is skipped and not
        // stored for later.
        if (it2 != null) {
            it2.setCanceledOnTouchOutside(!isPayInProgress);
        }
     }
}
