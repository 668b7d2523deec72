/*
 * Hosts a live-stream player for a context, tracking its tag, the player instance and three
 * subscriptions. onRoomsUpdated records when the first room update arrived and replaces the stream
 * subscription that delivers the room list on the main thread. clearStream ends that subscription
 * and mutes the stream by its tag through the pull-stream service. clearAll ends the stats and
 * pull subscriptions, then stops and releases the player. release calls clearStream first because
 * clearAll sets the tag to null.
 */
package app.ui;

import Y.LiveCallbackDispatcher2;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;

import java.util.List;

public final class PullStreamPlayer2 implements LivePlayerHost {
   public final Context context;
   public boolean active;
   public String playerTag;
   public long streamStart;
   public boolean firstEventSeen;
   public boolean started;
   public long playDuration;
   public boolean paused;
   public long startTime;
   public long endTime;
   public long firstEventTime;
   public LivePlayFragmentLoggerHolder player;
   public Disposable8 streamDisposable;
   public Disposable8 statsDisposable;
   public Disposable8 pullDisposable;

   public PullStreamPlayer2(Context context) {
      this.context = context;
   }

   @Override
   public final void onDetach() {
   }

   @Override
   public final String getPlayerTag() {
      return this.playerTag;
   }

   @Override
   public final String detach(boolean keepPlayer) {
      // When keepPlayer is false, both clears run with clearAll first, so playerTag is already
      // null when it is read below and null is returned.
      if (!keepPlayer) {
         this.clearAll();
         this.clearStream();
      }

      this.active = false;
      String tag = this.playerTag;
      this.player = null;
      return tag;
   }

   @Override
   public final void setMuted(boolean paused) {
      this.paused = paused;
      // Only a pause tears anything down. Passing false just records the flag, and resume likewise
      // only clears it without restarting anything.
      if (paused) {
         Disposable8 stats = this.statsDisposable;
         if (stats != null) {
            stats.dispose();
         }

         this.statsDisposable = null;
         Disposable8 pull = this.pullDisposable;
         if (pull != null) {
            pull.dispose();
         }

         this.pullDisposable = null;
         this.player = null;
      }

   }

   @Override
   public final void resume() {
      this.paused = false;
   }

   @Override
   public final void onRoomsUpdated(Long roomId, List rooms) {
      // The first-event time is taken only once; this class never sets the flag back to false.
      if (!this.firstEventSeen) {
         this.firstEventTime = SystemClock.elapsedRealtime();
         this.firstEventSeen = true;
      }

      Disposable8 stream = this.streamDisposable;
      // Disposing the previous stream subscription first means only the newest room list reaches
      // the callback.
      if (stream != null) {
         stream.dispose();
      }

      this.streamDisposable = (Disposable8)Observable8.just(rooms).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread())
            .subscribe(new LiveCallbackDispatcher2(this, roomId, 41), PlayerPreHandleErrorHandler.INSTANCE);
   }

   public final void clearStream() {
      Disposable8 stream = this.streamDisposable;
      if (stream != null) {
         stream.dispose();
      }

      this.streamDisposable = null;
      IPullStreamService service = ServiceLocator26.getService(IPullStreamService.class);
      if (service != null) {
         service.setMuted(this.playerTag, true);
      }

      this.playerTag = null;
      this.streamStart = 0L;
   }

   public final void clearAll() {
      Disposable8 stats = this.statsDisposable;
      if (stats != null) {
         stats.dispose();
      }

      this.statsDisposable = null;
      Disposable8 pull = this.pullDisposable;
      if (pull != null) {
         pull.dispose();
      }

      this.pullDisposable = null;
      LivePlayFragmentLoggerHolder currentPlayer = this.player;
      if (currentPlayer != null) {
         // The player is stopped before it is released, and the reference is dropped after both
         // steps.
         currentPlayer.stop(true);
      }

      LivePlayFragmentLoggerHolder releasedPlayer = this.player;
      if (releasedPlayer != null) {
         releasedPlayer.release();
      }

      this.player = null;
      this.playerTag = null;
      this.playDuration = 0L;
      this.started = false;
   }

   @Override
   public final void release() {
      this.clearStream();
      this.clearAll();
   }
}
