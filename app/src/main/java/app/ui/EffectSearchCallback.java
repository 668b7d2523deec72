/*
 * Callback a search view uses to ask whether an effect may be picked and to report picks; each
 * method returns a boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.EffectModel;

public interface EffectSearchCallback {
    boolean canSelect(EffectModel effectModel);

    boolean onEffectSelected(EffectModel effectModel, int i, boolean z);

    boolean onEffectResultSelected(EffectModel effectModel, int i, String str, boolean z, String str2, String str3);
}
