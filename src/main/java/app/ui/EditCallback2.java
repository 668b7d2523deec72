/*
 * Callbacks the caption editing UI raises to its host. In this code, the backspace merge calls
 * onStickersMerged with both stickers' pre-merge time ranges, and applyFocusState passes the
 * focused edit field to onFocusedView.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

import kotlin.Pair;

public interface EditCallback2 {
   void onTimeRangeChanged(Pair<Integer, Integer> range, TextStickerData first, TextStickerData second);

   void onStickerHeightChanged(TextStickerData sticker, int position, int height);

   void onStickersMerged(TextStickerData merged, Pair<Integer, Integer> mergedOldRange, TextStickerData removed, Pair<Integer, Integer> removedOldRange);

   void onFocusedView(SoftKeyTextSource view);

   void onPlayingChanged(boolean playing);

   void onLoadingChanged(boolean loading);

   void onPositionSelected(int position);
}
