/*
 * One shared Js2XssConfig, built at class load with both flags false.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.Js2XssConfig;

public final class Js2XssConfigHolder {
    public static final Js2XssConfig config = new Js2XssConfig(false, false);
}
