/*
 * Coroutine body that rebuilds a LocalMusicTabFragment's music list after a collect action.
 * invokeSuspend runs straight through without suspending. It clears the fragment's list, merges
 * the given musics with the fragment's imported musics, refreshes the display and dismisses the
 * progress dialog, then refills the list and reapplies the list state. create and invoke follow
 * the suspend lambda pattern by copying the captured fragment, musics and dialog into a new
 * instance before running it.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.choosemusic.fragment.LocalMusicTabFragment;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.choosemusic.fragment.LocalMusicTabFragment$onCollect$1",
   f = "LocalMusicTabFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CollectMusicContinuation extends SuspendLambda implements Function2<CoroutineScope2, Continuation<? super Unit>, Object> {
   public final LocalMusicTabFragment fragment;
   public final ArrayList<MusicModel> musics;
   public final ProgressDialog4 dialog;

   public CollectMusicContinuation(LocalMusicTabFragment fragment, ArrayList<MusicModel> musics, ProgressDialog4 dialog, Continuation<? super CollectMusicContinuation> continuation) {
      super(2, (Continuation)continuation);
      this.fragment = fragment;
      this.musics = musics;
      this.dialog = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String traceTag = "LocalMusicTabFragment@d523.onCollect$1";
      TraceLogger.begin(traceTag);
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      // A failed prior result is rethrown here, before any fragment state is touched.
      ResultUtils.throwOnFailure(result);
      this.fragment.musicList.clear();
      // The copy leaves this.musics unchanged, and the imported musics are appended after the
      // given ones.
      ArrayList list = new ArrayList(this.musics);
      ListUtils14.addAll(list, this.fragment.getImportedMusics());
      this.fragment.refreshMusicList(list);
      Dialog progressDialog = this.dialog;
      progressDialog.dismiss();
      DialogUtils4.afterDismiss(progressDialog);
      // The list is added back only after refreshMusicList, so the fragment's list is empty while
      // the refresh runs.
      this.fragment.musicList.addAll(list);
      LocalMusicTabFragment currentFragment = this.fragment;
      currentFragment.setListState(currentFragment.listState);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end(traceTag);
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)new CollectMusicContinuation(this.fragment, this.musics, this.dialog, (Continuation)continuation);
   }

   @Override
   public final Object invoke(CoroutineScope2 scope, Continuation<? super Unit> continuation) {
      return ((BaseContinuation)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
