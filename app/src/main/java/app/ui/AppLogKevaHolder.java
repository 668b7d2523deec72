/*
 * Opens the Keva repository named applog_keva once, when the class is first initialized.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AppLogKevaHolder {
    public static final Keva keva = Keva.getRepo("applog_keva");
}
