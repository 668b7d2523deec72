/*
 * Mutable set of dialog settings: callers fill its public fields, and AlertDialogBuilder3.create
 * reads them to configure a new AlertDialog2 and its AlertController.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public ListAdapter adapter;
    public boolean cancelable;
    public DialogInterface.OnCancelListener cancelListener;
    /**
     * Defaults to -1 and reaches the controller only when items or an adapter make create build a
     * list.
     */
    public int checkedItem = -1;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public CharSequence message;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener neutralListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence positiveText;
    public View customView;
    public View contentView;
    public boolean singleChoice;
    public Drawable icon;
    public DialogInterface.OnKeyListener keyListener;
    public final Context context;
    public CharSequence title;
    public final LayoutInflater inflater;

    public AlertDialogParams(Context context) {
        this.context = context;
        this.cancelable = true;
        // Looked up once from the supplied context; the builder passes its themed wrapper, so
        // inflated list views use the dialog theme.
        this.inflater = (LayoutInflater) ViewUtils2.getSystemService(context, "layout_inflater");
    }
}
