/*
 * A task that logs the end of a countdown and then calls the reservation helper's startCountDown
 * for its target id, passing 0 as the second argument.
 */
package app.ui;

public final class NudgeCountDownFinishTask implements Task {
   public final long targetId;

   public NudgeCountDownFinishTask(long targetId) {
      this.targetId = targetId;
   }

   @Override
   public final void run() {
      Logger26.info("NudgeReservationHelper", "startCountDown, finish");
      NudgeReservationHelper.startCountDown(this.targetId, 0L);
   }
}
