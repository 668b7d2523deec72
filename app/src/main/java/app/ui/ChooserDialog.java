/*
 * Contract for a chooser dialog: it takes two integer lists with a list of no-argument actions, an
 * optional view, cancelability and visibility, and supports dismissal and a showing check.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChooserDialog {
    void setCancelable(boolean cancelable);

    void setOptions(List<Integer> list, List<Integer> list2, List<? extends Function0<Unit>> listOf);

    void setView(View view);

    void setVisible(boolean visible);

    void dismissDialog();

    boolean isShowing();
}
