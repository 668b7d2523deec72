/*
 * Completion action for one hammer sprite. It stops the sprite's animator and sets its image view
 * gone. It then moves the sprite from the active list to the idle list of the slot holder picked
 * by its color. Finally it detaches the path animator's listeners.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerAssem;

import java.util.ArrayList;

public final class MatchHammerEffectAction implements VoidCallback5 {
     public final HammerAnimatedSprite sprite;
     public final MatchHammerAssem assem;
     public final HammerColor color;
     public final HammerPathBuilder pathBuilder;

    public MatchHammerEffectAction(HammerAnimatedSprite v, MatchHammerAssem assem, HammerColor taa, HammerPathBuilder tao) {
        this.sprite = v;
        this.assem = assem;
        this.color = taa;
        this.pathBuilder = tao;
    }

    @Override
    public final void invoke() {
        this.sprite.animator.stop();
        ViewUtils5.setGone(this.sprite.imageView, 8);
        // Slot holders are indexed by the color's ordinal, so the assem's array needs an entry for
        // every color value.
        MatchCardSlotHolder tac = this.assem.slotHolders[this.color.ordinal()];
        HammerAnimatedSprite v = this.sprite;
        ((ArrayList) tac.activeCards).remove(v);
        ((ArrayList) tac.idleCards).add(v);
        PathAnimator tap = this.pathBuilder.pathAnimator;
        tap.animatorSet.removeAllListeners();
        tap.listener = null;
        tap.updateListener = null;
    }
}
