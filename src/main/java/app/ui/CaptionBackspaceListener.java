/*
 * Applies the same backspace merge to the inline caption list, working on CaptionUtterance items:
 * a backspace at column 0 folds the row into the previous utterance. The previous utterance takes
 * the current end time. Its inline sticker data, when both rows have one, gets the merged words
 * and a clip spanning its full range. The joined text goes through updateText with the adapter's
 * editor, then the row is removed and the adapter is told where to refocus and place the caret.
 */
package app.ui;

import Y.ARunnableS18S0101000_8;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.CaptionUtterance;

import java.util.ArrayList;

public final class CaptionBackspaceListener implements View.OnKeyListener {
   public final CaptionInlineAdapter adapter;
   /**
    * The utterance bound to this row at bind time; it is the one merged away, and it is not read
    * again from the list.
    */
   public final CaptionUtterance utterance;
   public final int position;

   public CaptionBackspaceListener(CaptionInlineAdapter adapter, CaptionUtterance utterance, int position) {
      this.adapter = adapter;
      this.utterance = utterance;
      this.position = position;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      TextView textView;
      if (view instanceof EditText) {
         textView = (TextView) view;
      } else {
         textView = null;
      }

      int selection = textView != null ? textView.getSelectionStart() : 0;
      // 67 is KEYCODE_DEL and 0 is ACTION_DOWN: backspace at the start of an item merges it into the previous one
      if (event != null && event.getKeyCode() == 67 && event.getAction() == 0) {
         // A backspace press anywhere but column 0 is left to normal deletion.
         if (selection != 0) {
            return false;
         }

         CaptionInlineAdapter owner = adapter;
         CaptionUtterance current = utterance;
         int removedIndex = position;
         if (removedIndex != 0) {
            ArrayList<CaptionUtterance> utterances = owner.utterances;
            int previousIndex = removedIndex - 1;
            CaptionUtterance previous = ListProtector.get(utterances, previousIndex);
            previous.setEndTime(current.getEndTime());
            // Taken before the texts are joined, so it marks the join point that becomes
            // lastLength.
            int previousLength = previous.getText().length();
            TextStickerData previousInline = previous.inlineUtterance;
            TextStickerData currentInline = current.inlineUtterance;
            // Word segments are merged only when both utterances carry inline sticker data;
            // otherwise only the end time and the text change.
            if (previousInline != null && currentInline != null) {
               TextStickerWrapper previousWrapper = new TextStickerWrapper(previousInline);
               TextStickerWrapper currentWrapper = new TextStickerWrapper(currentInline);
               previousInline.setWords(TextStickerUtils.toWords(new SegmentMerger(previousWrapper, currentWrapper).merge()));
               previousInline.setCacheWords(EmptyWords.INSTANCE);
               previousInline.setClipStart(0L);
               previousInline.setClipEnd((previousInline.getEndTime() - previousInline.getStartTime()) * 1000L);
            }

            String mergedText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(previous.getText()).append(current.getText()));
            previous.updateText(owner.editor, mergedText);
            ListProtector.remove(owner.utterances, removedIndex);
            owner.focusedPosition = previousIndex;
            owner.lastLength = previousLength;
            owner.suppressSelection = true;
            // Only a range change is notified here, starting at the merged row; with 4 rows left
            // after removing index 2, the count is 4 - 2 + 2 = 4.
            owner.notifyItemRangeChanged(previousIndex, owner.getItemCount() - removedIndex + 2);
            RecyclerView recyclerView = owner.recyclerView;
            if (recyclerView != null) {
               HandlerHook.viewPost(recyclerView, new ARunnableS18S0101000_8(removedIndex, owner, 3));
               return true;
            }
         }

         // Returns true for row 0 too, so the key press is consumed even when nothing merges.
         return true;
      }

      return false;
   }
}
