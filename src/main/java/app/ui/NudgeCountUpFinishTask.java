/*
 * A shared, stateless task whose run method only logs that the count-up has finished.
 */
package app.ui;

public final class NudgeCountUpFinishTask implements Task {
   public static final NudgeCountUpFinishTask INSTANCE = new NudgeCountUpFinishTask();

   @Override
   public final void run() {
      Logger26.info("NudgeReservationHelper", "startCountUp, finish");
   }
}
