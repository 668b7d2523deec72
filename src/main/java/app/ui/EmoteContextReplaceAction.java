/*
 * Follows the same flow as the resources-based variant. If the cell is still in the page list, it
 * gets a drawable built from the bitmap and is swapped in place for a copy, and then the view
 * model receives an EmotePairSwapAction naming the old and new cells. The resources are taken from
 * the stored context when the action runs.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmoteContextReplaceAction extends LambdaBase implements Function1 {
   public final SubWaveEmoteCellData emoteItem;

   public final Bitmap bitmap;

   public final SubWaveEmotePageViewModel viewModel;

   public final Context context;

   public EmoteContextReplaceAction(SubWaveEmoteCellData emoteItem, Bitmap bitmap, SubWaveEmotePageViewModel viewModel, Context context) {
      super(1);
      this.emoteItem = emoteItem;
      this.bitmap = bitmap;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Object invoke(Object object) {
      SubWaveEmotePageState state = (SubWaveEmotePageState) object;
      // contains uses equals, and when the cell has been removed in the meantime the bitmap is
      // dropped and no state update is sent.
      if (state.emotesPageList.contains(this.emoteItem)) {
         SubWaveEmoteCellData oldEmote = this.emoteItem;
         EmoteModel emoteModel = oldEmote.emote;
         Context context = this.context;
         Resources r = context.getResources();
         Bitmap bitmap = this.bitmap;
         emoteModel.emoteResource = new BitmapDrawable(r, bitmap);
         SubWaveEmoteCellData newEmote = SubWaveEmoteCellData.copy(oldEmote, emoteModel, bitmap, 0, 28);
         int index = state.emotesPageList.indexOf(this.emoteItem);
         // Removing and then adding at the found index keeps the cell in its original slot and
         // leaves the list length unchanged.
         ListProtector.remove(state.emotesPageList, index);
         ListProtector.add(state.emotesPageList, index, newEmote);
         viewModel.setState(new EmotePairSwapAction(this.emoteItem, newEmote));
      }

      return Unit.INSTANCE;
   }

}
