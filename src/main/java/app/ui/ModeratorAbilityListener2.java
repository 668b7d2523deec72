/*
 * Stops the current guide with the no-moderator-ability reason when the ability turns off, using
 * the current guide user's id. Turning the ability on does nothing.
 */
package app.ui;

public final class ModeratorAbilityListener2 implements VisibilityListener7 {
   public final AgreeApplyGuideHelper manager;

   public ModeratorAbilityListener2(AgreeApplyGuideHelper manager) {
      this.manager = manager;
   }

   @Override
   public final void onAbilityChanged(boolean enable) {
      if (!enable) {
         AgreeApplyGuideHelper helper = manager;
         helper.stopCurrentGuideAnimator(helper.getCurrentGuideUserId(), GuideEndReason.NO_MODERATOR_ABILITY.getReason());
      }

   }
}
