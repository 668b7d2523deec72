/*
 * Receives a loaded bitmap and passes it to the view model's withState, together with its cell and
 * the resources, so EmoteBitmapReplaceAction can swap the cell against the state current at that
 * moment.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;

public final class EmoteBitmapConsumer<T> implements ValueConsumer {
   public final SubWaveEmotePageViewModel viewModel;

   public final SubWaveEmoteCellData emoteItem;

   public final Resources resources;

   public EmoteBitmapConsumer(SubWaveEmotePageViewModel viewModel, SubWaveEmoteCellData emoteItem, Resources resources) {
      this.viewModel = viewModel;
      this.emoteItem = emoteItem;
      this.resources = resources;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("SubWaveEmotePageViewModel@2b86.fetchEmoteImageBitmap$1$1");
      SubWaveEmotePageViewModel model = this.viewModel;
      // The value is cast to Bitmap, so a value of any other type throws ClassCastException here,
      // while null passes the cast.
      model.withState(new EmoteBitmapReplaceAction(this.emoteItem, (Bitmap) value, model, this.resources));
      TraceLogger.end("SubWaveEmotePageViewModel@2b86.fetchEmoteImageBitmap$1$1");
   }
}
