/*
 * Adapts an auto-play ability to the DynamicViewCallbacks contract for one view. setListener
 * stores a SearchTreeEntry and onDataUpdated clears it. Each delegating method asks
 * AbilityRegistry for the ability under that entry on every call, so with no entry the method does
 * nothing or returns false. The AutoPlayViewportPriorityDefault built in the constructor reads
 * this holder's ability and view when it is measured. checkVisible also needs ConfigHolder to
 * allow auto-play for the view's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class AutoPlayViewHolder implements DynamicViewCallbacks {
   /**
    * Null until setListener runs and again after onDataUpdated; while it is null, no ability is
    * found.
    */
   public SearchTreeEntry entry;
   public final AutoPlayViewportPriorityDefault priority;
   public final View view;

   public AutoPlayViewHolder(View view) {
      this.view = view;
      if (view != null) {
         // Stores Unit.INSTANCE under the tag key R.id.tgk, so only the tag's presence can matter.
         // A null view is not tagged.
         view.setTag(R.id.tgk, Unit.INSTANCE);
      }

      // Receives this holder, so its visible ratio is worked out from this holder's ability and
      // view when it is called.
      this.priority = new AutoPlayViewportPriorityDefault(this);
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
      boolean configEnabled = ConfigHolder.enabled;
      View holderView = this.view;
      Context context;
      // Falls back to the application context from AppContextHolder when there is no view or the
      // view has no context.
      if (holderView == null || (context = holderView.getContext()) == null) {
         context = AppContextHolder.getContext();
      }

      boolean allowed = ConfigHolder.isAutoPlayAllowed(context);
      boolean visible = false;
      // Both conditions must hold. For example, if auto-play is allowed but no entry is set, the
      // ability is null and the result is false.
      if (allowed) {
         SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
         if (ability != null && ability.checkVisible()) {
            visible = true;
         }
      }

      return visible;
   }

   @Override
   public final String getDebugId() {
      return PlayerHelper.debugIdOf(this);
   }

   @Override
   public final View getDetectView() {
      // Prefers the ability's own detect view. If there is no ability or its detect view is null,
      // it returns this.view, which is null when the holder was built without one.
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
    * Looked up again on each call rather than cached, so an entry passed to setListener takes
    * effect at once.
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
      // Reported as attached whatever the view's actual state.
      return true;
   }

   @Override
   public final boolean isAutoPlayEnabled() {
      SearchServiceCenter.AutoPlayAbility ability = this.getAutoPlayAbility();
      boolean enabled;
      if (ability != null) {
         enabled = ability.isAutoPlayEnabled();
      } else {
         enabled = false;
      }

      return enabled;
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
      // Dropping the entry turns play, pause, stop and listener calls into no-ops until
      // setListener supplies a new one.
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
      // Position and state are ignored; a seek only pauses through the ability's pauseAll.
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
