/*
 * Countdown timer that turns elapsed time into loading progress. Each tick stores the elapsed
 * percentage, capped at 96, in the shared MovementScore and pushes it to the panel's HUD with the
 * animate flag set. Finishing sets the HUD to 96 with that flag off. When the HUD is null, only
 * the score changes.
 */
package app.ui;

import android.os.CountDownTimer;

public final class AutoScrollTimer extends CountDownTimer {
   public final long durationMs;
   public final MovementScore movementScore;
   public final CollageEditPanel panel;

   public AutoScrollTimer(long durationMs, long intervalMs, MovementScore movementScore, CollageEditPanel panel) {
      super(durationMs, intervalMs);
      this.durationMs = durationMs;
      this.movementScore = movementScore;
      this.panel = panel;
   }

   @Override
   public final void onFinish() {
      LoadingProgressHUD hud = this.panel.progressHud;
      if (hud != null) {
         hud.setProgress(96.0F, false);
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Example: a 5000 ms duration with 2000 ms left gives 3000 / 5000 * 100 = 60.
      long duration = this.durationMs;
      // elapsed share in percent, held below 96 while ticking
      this.movementScore.element = MathUtils4.coerceIn((float)(duration - millisUntilFinished) / duration * 100, 0.0F, 96.0F);
      LoadingProgressHUD hud = this.panel.progressHud;
      if (hud != null) {
         hud.setProgress(this.movementScore.element, true);
      }

   }
}
