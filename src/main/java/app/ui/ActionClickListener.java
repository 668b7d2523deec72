/*
 * Reports a click by invoking the stored callback with the label and position, as long as
 * ViewLayoutUtils5.checkViewVisible returns a value for the clicked view.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionClickListener implements View.OnClickListener {
    public final Function2<String, Integer, Unit> callback;
    public final String label;
    public final int position;

    public ActionClickListener(String str, int i, Function2 function2) {
        this.callback = function2;
        this.label = str;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Boolean checkViewVisible = ViewLayoutUtils5.checkViewVisible(view);
        // Any non-null result, true or false, lets the callback run; only null stops it.
        if (checkViewVisible != null) {
            checkViewVisible.booleanValue();
            Function2<String, Integer, Unit> function2 = this.callback;
            String str = this.label;
            // A null label reaches the callback as an empty string.
            if (str == null) {
                str = "";
            }
            function2.invoke(str, Integer.valueOf(this.position));
        }
    }
}
