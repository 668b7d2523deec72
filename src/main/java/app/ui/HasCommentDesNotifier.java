/*
 * Runs the pending comment-description callback when posted, then clears it, so a later post finds
 * nothing to run.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.comment.api.HasCommentDesApi;

public final class HasCommentDesNotifier implements Runnable {
   public static final HasCommentDesNotifier INSTANCE = new HasCommentDesNotifier();

   @Override
   public final void run() {
      TraceLogger.begin("HasCommentDesApi@4941.hasAdCommentSettingDes$1$onResponse$1$1");

      try {
         Callback19 callback = HasCommentDesApi.pendingCallback;
         if (callback != null) {
            callback.call();
         }

         // The callback is cleared only after it returns normally; if it throws, the field stays
         // set.
         HasCommentDesApi.pendingCallback = null;
      } catch (Throwable e) {
         // Ignorable throwables are swallowed, so the trace end still runs. Any other throwable
         // propagates and skips the end marker.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("HasCommentDesApi@4941.hasAdCommentSettingDes$1$onResponse$1$1");
   }
}
