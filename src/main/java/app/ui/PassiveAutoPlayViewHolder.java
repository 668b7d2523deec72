/*
 * Adapts an auto-play ability to DynamicViewCallbacks for one view, but isAutoPlayEnabled always
 * returns false. The entry stored by setListener and cleared by onDataUpdated decides which
 * ability AbilityRegistry returns. Each delegating method looks the ability up on every call and
 * does nothing or returns false when there is none. Its AutoPlayViewportPriority reads this
 * holder's ability and view when it is measured.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class PassiveAutoPlayViewHolder implements DynamicViewCallbacks {
   /**
    * Null until setListener runs and again after onDataUpdated; while it is null, no ability is
    * found.
    */
   public SearchTreeEntry entry;
   public final AutoPlayViewportPriority priority;
   public final View view;

   public PassiveAutoPlayViewHolder(View view) {
      this.view = view;
      if (view != null) {
         // Tags only a non-null view, storing Unit.INSTANCE under R.id.tgk.
         view.setTag(R.id.tgk, Unit.INSTANCE);
      }

      // Receives this holder, so visible-ratio checks read its current ability and view.
      this.priority = new AutoPlayViewportPriority(this);
   }

   @Override
   public final void addListener(AutoPlayNextTask task) {
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      if (ability != null) {
         ability.addListener(task);
      }

   }

   @Override
   public final boolean checkVisible() {
      // Visibility is the ability's own answer, with no config or context check.
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      boolean visible;
      if (ability != null) {
         visible = ability.checkVisible();
      } else {
         visible = false;
      }

      return visible;
   }

   @Override
   public final String getDebugId() {
      return PlayerHelper.debugIdOf(this);
   }

   @Override
   public final View getDetectView() {
      // Falls back to this.view, which may be null, when the ability is missing or has no detect
      // view.
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      View detectView;
      if (ability != null) {
         detectView = ability.getDetectView();
         if (detectView != null) {
            return detectView;
         }
      }

      detectView = this.view;
      return detectView;
   }

   /**
    * Not cached, so an entry set by setListener is used on the next call.
    */
   public final SearchServiceCenter.AutoPlayAbility getAutoPlayAbility() {
      SearchTreeEntry currentEntry = this.entry;
      SearchServiceCenter.AutoPlayAbility ability;
      if (currentEntry != null) {
         ability = AbilityRegistry.getAbility(currentEntry, SearchServiceCenter.AutoPlayAbility.class, null);
      } else {
         ability = null;
      }

      return ability;
   }

   @Override
   public final Boolean getDisplayState() {
      return null;
   }

   @Override
   public final PreloadPlayer getPreload() {
      return null;
   }

   @Override
   public final Measurable getPriority() {
      return this.priority;
   }

   @Override
   public final boolean isAttached() {
      return true;
   }

   @Override
   public final boolean isAutoPlayEnabled() {
      // Fixed at false whatever the ability reports.
      return false;
   }

   @Override
   public final boolean isPlaying() {
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      boolean playing;
      if (ability != null) {
         playing = ability.isPlaying();
      } else {
         playing = false;
      }

      return playing;
   }

   @Override
   public final boolean isSupported() {
      return true;
   }

   @Override
   public final void onDataUpdated() {
      // Until setListener runs again, play, pause, stop and listener calls are dropped.
      this.entry = null;
   }

   @Override
   @StrategyMarker
   public final View getContainerView() {
      return PlayerHelper.containerViewOf(this);
   }

   @Override
   public final void play() {
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      if (ability != null) {
         ability.resumeAll();
      }

   }

   @Override
   public final void release() {
   }

   @Override
   public final void removeListener(AutoPlayNextTask task) {
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      if (ability != null) {
         ability.removeListener(task);
      }

   }

   @Override
   public final void seekTo(long position, PlayExtraState state) {
      // The target position and state are unused; a seek only pauses through pauseAll.
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      if (ability != null) {
         ability.pauseAll();
      }

   }

   @Override
   public final void setListener(SearchTreeEntry entry) {
      // Stores the entry behind every ability lookup; passing null has the same effect as
      // onDataUpdated.
      this.entry = entry;
   }

   @Override
   public final void setPlayMetrics(PlayMetrics metrics) {
   }

   @Override
   public final void setPlayableLifecycleListener(PlaybackCallback listener) {
   }

   @Override
   public final void stopPlayback() {
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      if (ability != null) {
         ability.stopAll();
      }

   }

   @Override
   public final void updatePlayState(PlayExtraState state) {
   }
}
