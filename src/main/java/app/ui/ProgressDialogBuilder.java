package app.ui;

import android.content.Context;

/**
 * Holds a message and two cancel flags, then creates a ProgressDialog3 carrying them in build().
 */
public final class ProgressDialogBuilder {
    public CharSequence message;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public final Context context;

    public ProgressDialogBuilder(Context context) {
        this.context = context;
    }

    public final ProgressDialog3 build() {
        ProgressDialog3 progressDialog3 = new ProgressDialog3(this.context);
        progressDialog3.message = this.message;
        // Clears the cancel, dismiss and show listeners, so the built dialog has none of them set.
        progressDialog3.setOnCancelListener(null);
        progressDialog3.setOnDismissListener(null);
        progressDialog3.setOnShowListener(null);
        progressDialog3.setCancelable(this.cancelable);
        progressDialog3.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        return progressDialog3;
    }
}
