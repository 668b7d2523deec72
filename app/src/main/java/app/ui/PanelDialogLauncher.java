/*
 * Declares two ways to show a panel, either inside a FragmentManager or from a Context, each
 * taking Kotlin Unit callbacks for the implementation to invoke.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PanelDialogLauncher {
    void showInFragment(FragmentManager fragmentManager, boolean z, String str, Function0<Unit> function0);

    void showPanel(Context context, String str, boolean z, int i, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03);
}
