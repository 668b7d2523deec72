/*
 * Holds one shared instance, the popup prefetch model read from the experiment once at class load,
 * and an initialized flag that starts false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.prefetch.popup.libra.NativePrefetchPopUpExperiment;

public final class PrefetchPopupConfig {
    public static final PrefetchPopupConfig INSTANCE = new PrefetchPopupConfig();
    public static final NativePrefetchPopUpExperiment.PopupNativePrefetchModel popupModel = NativePrefetchPopUpExperiment.getModel();
    public static boolean initialized;
}
