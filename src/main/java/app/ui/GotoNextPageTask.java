/*
 * A Runnable that prepares the move to the next page. It rebuilds the short video context from the
 * extras bundle and copies its shoot way and shoot source into the AppSession singleton. It then
 * launches a GotoNextPageCoroutine on a scope built from the default dispatcher to finish the
 * work. run wraps this in trace markers and swallows any throwable that ExceptionFilter says to
 * ignore; it rethrows all others.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.List;

public final class GotoNextPageTask implements Runnable {
   public final HostActivity host;
   public final boolean isPhotoMode;
   public final Bundle extras;
   public final List<String> paths;
   public final IPageToFinish finishCallback;

   public final void openEditor() {
      PhotoMvGoNext openEditor = new PhotoMvGoNext(this.host, this.isPhotoMode, false);
      ShortVideoContext shortVideoModel = ShortVideoContextBundles.fromBundle(this.extras);
      AppSession appSession = AppSession.getInstance();
      // Current and previous shoot way get the same value, and both are set before the coroutine
      // launches, so the session is ready when that coroutine reads it.
      appSession.shootWay = shortVideoModel.shootWay;
      appSession.prevShootWay = shortVideoModel.shootWay;

      AppSession.getInstance().shootFrom = shortVideoModel.mShootFrom;
      // Defaults to false when the extras lack the key.
      boolean isClipAndAddMusic = this.extras.getBoolean("need_copy_to_creative_path", false);

      CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher), null, null, new GotoNextPageCoroutine(isClipAndAddMusic, shortVideoModel, this.paths, openEditor, this.finishCallback, this.extras, null), 3);
   }

   @Override
   public final void run() {
      TraceLogger.begin("OpenPhotoNextServiceImpl@40cd.gotoNextPage$1");

      try {
         this.openEditor();
      } catch (Throwable e) {
         // A rethrown throwable leaves the method before the end trace marker is written.
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("OpenPhotoNextServiceImpl@40cd.gotoNextPage$1");
   }

   public GotoNextPageTask(HostActivity host, boolean isPhotoMode, Bundle extras, List<String> paths, IPageToFinish finishCallback) {
      this.host = host;
      this.isPhotoMode = isPhotoMode;
      this.extras = extras;
      this.paths = paths;
      this.finishCallback = finishCallback;
   }
}
