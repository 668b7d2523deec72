/*
 * Wraps AlertDialogBuilder3 with the R.style.af theme to make list dialogs. setItems puts a
 * SimpleTextAdapter over the labels, plus the click listener, into the builder params. create
 * builds the dialog and runs it through ViewUtils5.prepareDialog. setItems must come before create
 * to affect the result.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.ugc.tiktok.lite.R;

public final class ListDialogBuilder {

    public final AlertDialogBuilder3 builder;

    public final Context context;

    public ListDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialogBuilder3(context, R.style.af);
    }

    public final void setItems(CharSequence[] args, DialogInterface.OnClickListener listener) {
        AlertDialogBuilder3 alertDialogBuilder3 = this.builder;
        Context context = this.context;
        SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(context, args);
        AlertDialogParams alertDialogParams = alertDialogBuilder3.params;
        // The adapter and listener are assigned directly on the params, so a later setItems call
        // overwrites an earlier one.
        alertDialogParams.adapter = simpleTextAdapter;
        alertDialogParams.itemClickListener = listener;
    }

    public final AlertDialog2 create() {
        AlertDialog2 alertDialog2 = this.builder.create();
        // Runs before returning, so callers only receive a dialog that has been through this
        // setup.
        ViewUtils5.prepareDialog(alertDialog2);
        return alertDialog2;
    }
}
