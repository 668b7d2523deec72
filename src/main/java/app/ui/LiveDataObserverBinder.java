/*
 * Binds edit-page tab views to LiveData flags from the edit state and to a music event stream, and
 * keeps every registration so clear() can undo it. Each observe method walks a tab-id-to-view map,
 * asks the state for that tab's LiveData and registers an observer through observeAndTrack, with
 * the resolved BaseScene as lifecycle owner. The stream subscription goes into a DisposableBag,
 * and clear() disposes the bag and removes the tracked observers.
 */
package app.ui;

import Y.AObserverS201S0100000_14;
import Y.AObserverS202S0100000_15;
import Y.AfS147S0200000_15;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class LiveDataObserverBinder implements Clearable {
   public Popup toolbarBinder;
   public final HostActivity owner;
   public final VideoPublishEditModel editModel;
   public final EditStateContract editState;
   public final DisposableBag disposables;
   public final List<Pair<LiveData<Object>, Observer<Object>>> observedPairs;
   public final BaseScene scene;

   public LiveDataObserverBinder(HostActivity owner, VideoPublishEditModel editModel, SceneHost sceneHost, EditStateContract editState) {
      super();
      this.owner = owner;
      this.editModel = editModel;
      this.editState = editState;
      this.disposables = new DisposableBag();
      this.observedPairs = new ArrayList<>();
      // Resolves the nearest BaseScene from the host upward, so construction throws
      // IllegalArgumentException when none exists.
      this.scene = SceneNavigationUtils.requireBaseScene(sceneHost);
   }

   public final void bindMusicClick(View view) {
      // Subscribes only when the music service is enabled and its static music stream is non-null;
      // otherwise the view gets no binding.
      if (!MusicServiceHolder.instance.getMusicService().isDisabled()) {
         MusicServiceHolder.instance.getMusicService().getAiMusicManager();
         EventStream musicStream = AiMusicManager.musicStream;
         if (musicStream != null) {
            StreamSubscription subscription = musicStream.subscribe(new AfS147S0200000_15(view, this, 7));
            this.disposables.add(subscription);
         }
      }

   }

   public final EditToolbarView getToolbarView() {
      EditStateContract state = this.editState;
      // Non-null only when the edit state object also implements EditToolbarView.
      if (state instanceof EditToolbarView) {
         return (EditToolbarView)state;
      }
      return null;
   }

   public final void observeSelected(Map<Integer, ? extends View> tabViews) {
      for (Map.Entry<Integer, ? extends View> entry : tabViews.entrySet()) {
         int key = entry.getKey();
         View value = entry.getValue();
         // Tabs whose state returns no loading LiveData are skipped without error.
         LiveData<Boolean> tabLoading = this.editState.getTabLoading(key);
         if (tabLoading != null) {
            this.observeAndTrack(tabLoading, this.scene, new AObserverS201S0100000_14(value, 37));
         }
      }

   }

   public final void observeTabVisible(Map<Integer, ? extends View> tabViews) {
      for (Map.Entry<Integer, ? extends View> entry : tabViews.entrySet()) {
         int key = entry.getKey();
         View value = entry.getValue();
         // The toolbar cast is checked again for every entry; if the state is not a toolbar view,
         // no tab gets a visibility observer.
         EditStateContract toolbarView = this.getToolbarView();
         if (toolbarView != null) {
            LiveData<Boolean> tabVisible = toolbarView.getTabVisible(key);
            if (tabVisible != null) {
               this.observeAndTrack(tabVisible, this.scene, new AObserverS202S0100000_15(value, 143));
            }
         }
      }

   }

   public final void observeTabEnabled(Map<Integer, ? extends View> tabViews) {
      for (Map.Entry<Integer, ? extends View> entry : tabViews.entrySet()) {
         int key = entry.getKey();
         View value = entry.getValue();
         LiveData<Boolean> tabEnabled = this.editState.getTabEnabled(key);
         if (tabEnabled != null) {
            this.observeAndTrack(tabEnabled, this.scene, new AObserverS202S0100000_15(value, 144));
         }
      }

   }

   public final void observeAndTrack(LiveData data, BaseScene scene, Observer observer) {
      // Recording the pair is what lets clear() remove this observer later; observing without it
      // would leave the registration behind.
      data.observe(scene, observer);
      this.observedPairs.add(new Pair(data, observer));
   }

   @Override
   public final void clear() {
      this.disposables.dispose();
      // Emptying the list after removal means a second clear() finds no observers to remove.
      for (Pair<LiveData<Object>, Observer<Object>> pair : this.observedPairs) {
         pair.getFirst().removeObserver(pair.getSecond());
      }

      this.observedPairs.clear();
   }
}
