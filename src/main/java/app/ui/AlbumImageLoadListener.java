/*
 * Image-load listener that, on the story page but not the thought page, reports how long the first
 * album image took to show, measured from the view model's load start time. It then sets a flag on
 * that view model so that later images do not report again. Only the final-image callback does any
 * work; the other callbacks are empty.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel;
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListStoryCell;

public final class AlbumImageLoadListener implements ImageRequestListener3 {
   public final StoryArchiveV2ListStoryItem viewState;
   public final StoryArchiveV2ListStoryCell cell;

   public AlbumImageLoadListener(StoryArchiveV2ListStoryItem viewState, StoryArchiveV2ListStoryCell cell) {
      this.viewState = viewState;
      this.cell = cell;
   }

   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, final Animatable animatable) {
      if (!this.viewState.isThoughtPage) {
         // The flag and the start time live on the view model taken from the cell's deferred
         // value, not on this listener, so a new listener for the same view model will not report
         // a second time.
         final StoryArchiveV2ArchiveViewModel viewModel = (StoryArchiveV2ArchiveViewModel)((DeferredValue2)this.cell.storyViewModelLazy).getValue();
         // Report the first album load time only once
         if (!viewModel.albumLoadingLogged) {
            // Elapsed time is wall-clock milliseconds; for example, a start of 1000 and a current
            // time of 1750 give 750.
            long elapsed = System.currentTimeMillis() - viewModel.loadStartTime;
            EventParams7 params = new EventParams7();
            params.putLong(elapsed, "duration_in_ms");
            EventTracker43.trackEventAll("story_archive_first_album_loading_time", params.params);
            viewModel.albumLoadingLogged = true;
         }
      }
   }

   @Override
   public final void onLoadFailed(Uri uri, Throwable error) {
   }

   @Override
   public final void onViewReset(Uri uri, View view) {
   }

   @Override
   public final void onViewLoadFailed(Uri uri, View view, Throwable error) {
   }

   @Override
   public final void onSubmit(Uri uri) {
   }

   @Override
   public final void onIntermediateImageSet(Uri uri, ImageSize imageSize) {
   }
}
