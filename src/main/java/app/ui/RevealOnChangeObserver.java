/*
 * Reacts to a Boolean value turning true while the owner is not yet marked applied: it registers
 * the owner's listener with its panel manager if there is one, marks the owner applied, and
 * applies the effect when so configured.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class RevealOnChangeObserver<T> implements Observer {
    public final EffectTask2 owner;
    public final boolean applyOnReveal;

    @Override
    public final void onChanged(Object t) {
        // Unboxing means a null or non-Boolean value throws instead of being ignored.
        boolean boo = (Boolean) t;
        if (!boo) {
            return;
        }
        EffectTask2 effectSetup = this.owner;
        if (effectSetup.applied) {
            return;
        }

        StickerPanelManager panelManager = this.owner.getPanelManager();
        if (panelManager != null) {
            panelManager.addListener(this.owner.getListener());
        }
        // Set even when there is no panel manager, so later true values return early at the
        // applied check.
        this.owner.applied = true;
        if (this.applyOnReveal) {
            this.owner.applyEffect();
        }
    }

    public RevealOnChangeObserver(EffectTask2 owner, boolean reverse) {
        this.owner = owner;
        this.applyOnReveal = reverse;
    }
}
