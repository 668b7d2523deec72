/*
 * Describes a component that reports whether a launcher shortcut exists and can request one,
 * giving the outcome to a callback of a Boolean and a Throwable.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface LauncherShortcutChecker {
    boolean isShortcutExist();
    void requestShortcut(Context paramContext, String paramString,
                         Function2<? super Boolean, ? super Throwable, Unit> paramFunction2);
}
