/*
 * Reconciles lyric stickers between the view from get_editStickerApi and editorSessionApi inside a
 * trace span, in three passes. Each pass rebuilds a list in place. A match needs both an equal
 * uuid and an equal baseStickerModel.id. Pass one calls setMusicUrl for view lyrics with no
 * session match, pass two adds matched session lyrics to the view, and pass three removes
 * unmatched session lyrics from the view.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel

suspend fun LyricStickerTask.onSyncDataSuspend() {
   TraceLogger.begin("LyricStickerEDASyncTask@1f4b.onSyncData\$2")
   val  infoStickerApi = get_editStickerApi()?.lyricStickerView?.lyrics?.toMutableList()
   if (infoStickerApi != null) {
      // Take a snapshot before clearing, so the loop walks the copy while the emptied list
      // collects only the unmatched models.
      val  lyricStickerApi = infoStickerApi.toList() as MutableList<LyricStickerModel>
      infoStickerApi.clear()
      lyricStickerApi.forEach { model ->
         var hasAdd = false
         // return@segment only ends this lambda call, so scanning continues, and hasAdd stays true
         // once set. When editorSessionApi or its lyrics is null, nothing matches and every view
         // lyric gets setMusicUrl.
         editorSessionApi?.lyrics?.forEach segment@{
            if (it.uuid == model.uuid && it.baseStickerModel.id == model.baseStickerModel.id) {
               hasAdd = true
               return@segment
            }
         }
         if (!hasAdd) {
            infoStickerApi.add(model)
         }
      }
      infoStickerApi.forEach {
         get_editStickerApi()?.lyricStickerView?.setMusicUrl(it.uuid.orEmpty(), CommitMode.NONE)
      }
   }
   val  lyrics = editorSessionApi?.lyrics?.toMutableList()
   if (lyrics != null) {
      val  storeLyrics = lyrics.toList()
      lyrics.clear()
      storeLyrics.forEach { model ->
         var hasAdd = false
         val  lyricStickerView = get_editStickerApi()?.lyricStickerView
         lyricStickerView?.lyrics?.forEach segment@{
            if (it.uuid == model.uuid && it.baseStickerModel.id == model.baseStickerModel.id) {
               hasAdd = true
               return@segment
            }
         }
         if (hasAdd) {
            lyrics.add(model)
         }
      }
      lyrics.forEach {
         get_editStickerApi()?.lyricStickerView?.addLyric(it, CommitMode.NONE)
      }
   }
   // The session list is read again here, after the previous pass may have added lyrics to the
   // view.
   val  editorDataList = editorSessionApi?.lyrics?.toMutableList()
   if (editorDataList != null) {
      val  storeLyrics = editorDataList.toList()
      editorDataList.clear()
      storeLyrics.forEach { model ->
         var hasRemove = false
         get_editStickerApi()?.lyricStickerView?.lyrics?.forEach segment@{
            if (it.uuid == model.uuid && it.baseStickerModel.id == model.baseStickerModel.id) {
               hasRemove = true
               return@segment
            }
         }
         // Session lyrics found nowhere in the view are removed from it. For example, if the
         // session holds a and b and the view holds only a, then b goes to removeLyric.
         if (!hasRemove) {
            editorDataList.add(model)
         }
      }
      editorDataList.forEach {
         get_editStickerApi()?.lyricStickerView?.removeLyric(it, CommitMode.NONE)
      }
   }
   TraceLogger.end("LyricStickerEDASyncTask@1f4b.onSyncData\$2")
}
