/*
 * Callbacks for an effect being applied or failing, each tagged with a source string, and for the
 * panel being shown or dismissed.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectActionListener {
    void onEffectApplied(Effect effect, String source);

    void onEffectFailed(Effect effect, String source);

    void onPanelDismissed();

    void onPanelShown();
}
