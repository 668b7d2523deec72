/*
 * A GET endpoint for a user's original effect list, paged by an int cursor and a count.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.originalPanel.StickerItemList;

public interface GamoraStickerListApi {
  @HttpGet("/aweme/v1/original/effect/list/")
  TaskExecutor<StickerItemList> fetchStickerList(@HttpQuery("user_id")
  String userId, @HttpQuery("cursor")
  int cursor, @HttpQuery("count")
  int count);
}
