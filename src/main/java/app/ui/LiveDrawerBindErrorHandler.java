/*
 * Stateless error consumer that logs each received Throwable under the
 * BaseDrawerSmallLiveViewHolder tag, between a matching begin and end marker.
 */
package app.ui;

public final class LiveDrawerBindErrorHandler<T> implements Consumer2 {
   public static final LiveDrawerBindErrorHandler INSTANCE = new LiveDrawerBindErrorHandler<>();

   @Override
   public final void accept(Object error) {
      IronMan.begin("BaseDrawerSmallLiveViewHolder@2eac.bind$4");
      Logger.error("BaseDrawerSmallLiveViewHolder", (Throwable) error);
      IronMan.end("BaseDrawerSmallLiveViewHolder@2eac.bind$4");
   }
}
