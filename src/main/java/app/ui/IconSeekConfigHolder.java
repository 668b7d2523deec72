/*
 * Holds a mutable current AmeGenIconSeekConfig and a fixed default built with 5 and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.AmeGenIconSeekConfig;

public final class IconSeekConfigHolder {
    public static AmeGenIconSeekConfig currentConfig;
    public static final AmeGenIconSeekConfig defaultConfig = new AmeGenIconSeekConfig(5, false);
}
