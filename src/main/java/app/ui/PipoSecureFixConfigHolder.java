/*
 * One shared PipoSecureFixConfig, built once at class load with true.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.settings.PipoSecureFixConfig;

public final class PipoSecureFixConfigHolder {
    public static final PipoSecureFixConfig config = new PipoSecureFixConfig(true);
}
