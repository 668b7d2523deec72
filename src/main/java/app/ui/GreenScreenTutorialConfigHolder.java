/*
 * Static holder pairing a mutable tutorial config slot, which is null until assigned, with a fixed
 * default instance created when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.AMEGreenScreenTutorialConfigData;

public final class GreenScreenTutorialConfigHolder {
    public static AMEGreenScreenTutorialConfigData greenScreenTutorialConfig;
    public static final AMEGreenScreenTutorialConfigData defaultGreenScreenTutorialConfig = new AMEGreenScreenTutorialConfigData(false, null, null, null, 0, null, 63, null);
}
