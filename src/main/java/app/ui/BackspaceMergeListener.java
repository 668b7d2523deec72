/*
 * Handles a backspace key press in a caption sticker editor row. When the cursor sits at the start
 * of a row, it folds that row's sticker into the one above. The merge extends the previous
 * sticker's time range, joins the word segments and the text, and reports the old ranges to the
 * adapter's edit callback. It then removes the row and sets the adapter's focus index and cursor
 * so the rebind puts the caret at the join point.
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

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Created for each bound row, so position is the row's index at bind time and does not change when
 * rows shift until the row is bound again.
 */
public final class BackspaceMergeListener implements View.OnKeyListener {
   public final CaptionEditAdapter adapter;
   public final int position;

   public BackspaceMergeListener(CaptionEditAdapter adapter, int position) {
      this.adapter = adapter;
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

      // Stands in for the text length when the previous sticker has no text, so the caret lands at
      // 0.
      int noLength = 0;
      int selection = textView != null ? textView.getSelectionStart() : 0;
      // 67 is KEYCODE_DEL and 0 is ACTION_DOWN: backspace at the start of an item merges it into the previous one
      if (event != null && event.getKeyCode() == 67 && event.getAction() == 0 && selection == 0) {
         ArrayList<TextStickerData> stickers = adapter.stickers;
         // Any backspace at column 0 on an existing row is consumed (returns true), including on
         // row 0 where nothing can be merged; other keys or positions fall through to false for
         // default handling.
         if (ListUtils17.getOrNull(position, stickers) != null) {
            ArrayList<TextStickerData> currentStickers = adapter.stickers;
            TextStickerData current = (TextStickerData) ListUtils17.getOrNull(position, currentStickers);
            if (current != null) {
               CaptionEditAdapter owner = adapter;
               int removedIndex = position;
               if (removedIndex != 0) {
                  ArrayList<TextStickerData> ownerStickers = owner.stickers;
                  int previousIndex = removedIndex - 1;
                  TextStickerData previous = ListProtector.get(ownerStickers, previousIndex);
                  Integer previousStart = previous.getStartTime();
                  Integer previousEnd = previous.getEndTime();
                  // Both ranges are captured before setEndTime changes the previous sticker, so
                  // onStickersMerged receives the pre-merge ranges.
                  Pair<Integer, Integer> previousRange = new Pair<>(previousStart, previousEnd);
                  Integer currentStart = current.getStartTime();
                  Integer currentEnd = current.getEndTime();
                  Pair<Integer, Integer> currentRange = new Pair<>(currentStart, currentEnd);
                  previous.setEndTime(current.getEndTime());
                  String textStr = previous.getTextStr();
                  // Measured before the texts are joined: with "Hello" and "world" this is 5, the
                  // caret position right after the old text.
                  int previousLength = textStr != null ? textStr.length() : noLength;
                  TextStickerWrapper previousWrapper = new TextStickerWrapper(previous);
                  TextStickerWrapper currentWrapper = new TextStickerWrapper(current);
                  previous.setWords(TextStickerUtils.toWords(new SegmentMerger(previousWrapper, currentWrapper).merge()));
                  previous.setCacheWords(EmptyWords.INSTANCE);
                  previous.setClipStart(0L);
                  // The clip spans the whole new range scaled by 1000; start 2 and end 5 give a
                  // clip end of 3000.
                  previous.setClipEnd((previous.getEndTime() - previous.getStartTime()) * 1000L);
                  // The two texts are joined with no separator.
                  previous.setTextStr(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(previous.getTextStr()).append(current.getTextStr())));
                  owner.editCallback.onStickersMerged(previous, previousRange, current, currentRange);
                  ListProtector.remove(owner.stickers, removedIndex);
                  owner.focusIndex = previousIndex;
                  owner.selectionStart = previousLength;
                  // Keeps SelectionListener3 from overwriting selectionStart while the rows are
                  // bound again.
                  owner.suppressSelection = true;
                  owner.notifyItemRemoved(removedIndex);
                  // Rows from the merged one on are bound again, because each row's listeners
                  // captured its position at bind time; with 5 rows and index 3 removed, 4 remain
                  // and the range starts at 2 with count 4 - 3 + 2 = 3.
                  owner.notifyItemRangeChanged(previousIndex, owner.getItemCount() - removedIndex + 2);
                  RecyclerView recyclerView = owner.recyclerView;
                  if (recyclerView != null) {
                     // The runnable is built with the removed index, the adapter and the code 7,
                     // and is handed to HandlerHook.viewPost with the RecyclerView.
                     HandlerHook.viewPost(recyclerView, new ARunnableS18S0101000_8(removedIndex, owner, 7));
                     return true;
                  }
               }
            }
            return true;
         }
      }

      return false;
   }
}
