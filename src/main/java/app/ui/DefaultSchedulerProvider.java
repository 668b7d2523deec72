/*
 * Supplies the IO scheduler for background work and the Android main-thread scheduler for
 * delivering results.
 */
package app.ui;

public final class DefaultSchedulerProvider implements SchedulerProvider {
   @Override
   public final TaskScheduler ioScheduler() {
      return Schedulers.io();
   }

   @Override
   public final TaskScheduler mainScheduler() {
      return AndroidSchedulers.mainThread();
   }
}
