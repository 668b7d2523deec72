/*
 * Builds an unlock guide dialog and copies the given arguments into it. A null text or flag leaves
 * the dialog's own defaults in place, while the callback and owner reference are always assigned,
 * even when null.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.CppUnlockGuideDialog;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class CppUnlockGuideDialogFactory {

    public static CppUnlockGuideDialog create(String str, Function1 function1, Boolean bool, WeakReference weakReference) {
        CppUnlockGuideDialog dialog = new CppUnlockGuideDialog();

        if (str != null) {
            dialog.text = str;
        }

        if (bool != null) {
            dialog.flag = bool;
        }

        dialog.callback = function1;
        dialog.ownerReference = weakReference;

        return dialog;
    }
}
