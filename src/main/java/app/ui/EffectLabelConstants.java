/*
 * Shared default effect label request built once, when the class is loaded.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.EffectLabelInReq;

public final class EffectLabelConstants {
    /**
     * The three strings are passed as they stand; the other arguments are left null.
     */
    public static final EffectLabelInReq defaultLabel = new EffectLabelInReq(null, ListUtils16.listOf(new String[]{"10", "18", "19"}), null, 5, null);
}
