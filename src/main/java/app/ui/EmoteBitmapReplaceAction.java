/*
 * Replaces one emote cell in the page list with a copy that carries a freshly loaded bitmap, then
 * pushes a state update naming the old and new cells. It works on the state handed in by
 * withState, and it does nothing if the cell is no longer in the list.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmoteBitmapReplaceAction extends LambdaBase implements Function1 {
   public final SubWaveEmoteCellData emoteItem;

   public final Bitmap bitmap;

   public final SubWaveEmotePageViewModel viewModel;

   public final Resources resources;

   public EmoteBitmapReplaceAction(SubWaveEmoteCellData emoteItem, Bitmap bitmap, SubWaveEmotePageViewModel viewModel, Resources resources) {
      super(1);
      this.emoteItem = emoteItem;
      this.bitmap = bitmap;
      this.viewModel = viewModel;
      this.resources = resources;
   }

   @Override
   public final Object invoke(Object object) {
      SubWaveEmotePageState state = (SubWaveEmotePageState) object;
      if (state.emotesPageList.contains(this.emoteItem)) {
         SubWaveEmoteCellData oldEmote = this.emoteItem;
         EmoteModel emoteModel = oldEmote.emote;
         Resources r = this.resources;
         Bitmap bitmap = this.bitmap;
         // This writes into the old cell's own emote model, so the new drawable is visible through
         // the old cell as well as through the copy.
         emoteModel.emoteResource = new BitmapDrawable(r, bitmap);
         SubWaveEmoteCellData newEmote = SubWaveEmoteCellData.copy(oldEmote, emoteModel, bitmap, 0, 28);
         int index = state.emotesPageList.indexOf(this.emoteItem);
         // Removing before inserting at the same index keeps the list size and the position: for
         // [A, B, C] with B at index 1, the result is [A, B', C].
         ListProtector.remove(state.emotesPageList, index);
         ListProtector.add(state.emotesPageList, index, newEmote);
         viewModel.setState(new EmotePairReplaceAction(this.emoteItem, newEmote));
      }

      return Unit.INSTANCE;
   }

}
