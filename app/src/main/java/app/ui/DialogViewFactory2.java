/*
 * Contract that builds a view for a dialog from event parameters and an index, plus an onBind step
 * taking event parameters.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public interface DialogViewFactory2 {
    View createView(ViewGroup viewGroup, Dialog dialog, EventParamsBuilder paramsBuilder, int index);

    void onBind(EventParamsBuilder paramsBuilder);
}
