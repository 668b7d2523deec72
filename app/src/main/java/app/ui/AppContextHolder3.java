/*
 * Singleton holder whose mutable context is null until assigned; data-directory lookups read it.
 */
package app.ui;

import android.content.Context;

public final class AppContextHolder3 {
    public static final AppContextHolder3 INSTANCE = new AppContextHolder3();
    public Context appContext;
}
