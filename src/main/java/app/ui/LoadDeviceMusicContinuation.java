/*
 * Coroutine body that loads a LocalMusicTabFragment's imported device musics into its list and
 * closes the loading dialog. invokeSuspend runs without suspending. It records how many musics
 * were imported, then copies each one into a new list while flagging unreachable local files on
 * the adapter. It then hands the list to the fragment, marks the fragment loaded and dismisses the
 * dialog if there is one. create and invoke rebuild the lambda with the same fragment and context
 * before running it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.choosemusic.fragment.LocalMusicTabFragment;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.choosemusic.fragment.LocalMusicTabFragment$loadWithDialog$2",
   f = "LocalMusicTabFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoadDeviceMusicContinuation extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Unit>, Object> {
   public final LocalMusicTabFragment fragment;
   public final Context context;

   public LoadDeviceMusicContinuation(LocalMusicTabFragment fragment, Context context, Continuation<? super LoadDeviceMusicContinuation> continuation) {
      super(2, (Continuation)continuation);
      this.fragment = fragment;
      this.context = context;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String traceTag = "LocalMusicTabFragment@d523.loadWithDialog$2";
      TraceLogger.begin(traceTag);
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      MusicModel[] models = this.fragment.getImportedMusics();
      // The stored count is the number of imported musics, including ones later flagged as
      // unreachable.
      this.fragment.keva.storeInt("imported_device_sounds_size", models.length);
      ArrayList list = new ArrayList();

      // Only music types 0 and 3 are checked, and a path counts as unreachable only when both the
      // URI check and the cache file check fail.
      for (MusicModel model : models) {
         // Local files that can no longer be reached are marked on the adapter.
         if ((model.getMusicType() == 0 || model.getMusicType() == 3)
               && !LocalUriValidator.isAccessible(this.context, UriProtector.parse(model.getLocalPath()))
               && !CacheFileUtils.exists3(model.getLocalPath())) {
            // getAdapter must return a MusicSelectAdapter whose invalidPaths is a HashSet, so a
            // repeated path is recorded once.
            MusicSelectAdapter adapter = (MusicSelectAdapter)this.fragment.getAdapter();
            String localPath = model.getLocalPath();
            ((HashSet)adapter.invalidPaths).add(localPath);
         }

         // Unreachable musics are still added to the list; they are only marked, not dropped.
         list.add(model);
      }

      this.fragment.setMusicList(list, true);
      LocalMusicTabFragment currentFragment = this.fragment;
      // loaded is set before the dialog closes, and a null loadingDialog is skipped.
      currentFragment.loaded = true;
      Dialog dialog = currentFragment.loadingDialog;
      if (dialog != null) {
         dialog.dismiss();
         DialogUtils4.afterDismiss(dialog);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end(traceTag);
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)new LoadDeviceMusicContinuation(this.fragment, this.context, (Continuation)continuation);
   }

   @Override
   public final Object invoke(CoroutineScope2 scope, Continuation<? super Unit> continuation) {
      return ((BaseContinuation)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
