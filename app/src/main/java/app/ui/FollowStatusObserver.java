/*
 * A shared, stateless consumer. Each accept call opens and then closes one trace section under a
 * fixed label, and the value passed to it is not read.
 */
package app.ui;

public final class FollowStatusObserver<T> implements Consumer2 {
   public static final FollowStatusObserver INSTANCE = new FollowStatusObserver<>();

   @Override
   public final void accept(Object it) {
      TraceLogger.begin("BaseMultiHostUserInfoViewHolderDelegate@36e3.observeFollowStatusChange$2");
      TraceLogger.end("BaseMultiHostUserInfoViewHolderDelegate@36e3.observeFollowStatusChange$2");
   }
}
