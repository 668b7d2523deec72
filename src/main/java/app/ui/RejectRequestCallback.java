/*
 * Error consumer for a reject request that carries the list version and anchor id it was built
 * with.
 */
package app.ui;

public final class RejectRequestCallback<T> implements _0FfG {
   public final int listVersion;
   public final long anchorId;

   public RejectRequestCallback(int listVersion, long anchorId) {
      this.listVersion = listVersion;
      this.anchorId = anchorId;
   }

   @Override
   public final void accept(Object value) {
      // The value is cast to Throwable, recorded by MatchTracker with both fields, then logged,
      // all inside one named trace section.
      TraceLogger.begin("MatchNoneAnchorCoordinator@dcb4.requestRejectApiWhenListChange$2");
      Throwable error = (Throwable) value;
      MatchTracker.INSTANCE.logRejectError(this.listVersion, this.anchorId, error);
      MatchLogger.logError(error);
      TraceLogger.end("MatchNoneAnchorCoordinator@dcb4.requestRejectApiWhenListChange$2");
   }
}
