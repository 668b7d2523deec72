/*
 * Dialog host contract: badge view, dismissal, and primary and secondary show calls.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public interface DialogHost5 {
    StreakBadgeView2 getBadgeView();

    void onDismiss();

    void showPrimary(int i, String str, Function1 function1, boolean z);

    void showSecondary(int i, String str, Function1 function1, boolean z);
}
