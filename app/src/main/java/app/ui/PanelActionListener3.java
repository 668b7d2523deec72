/*
 * Callback contract for a panel: navigation given a context, a string and a flag, plus dismissal.
 */
package app.ui;

import android.content.Context;

public interface PanelActionListener3 {
    void onNavigate(Context context, String str, boolean z);

    void onDismiss();
}
