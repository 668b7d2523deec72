/*
 * Opens the add-song panel for the music of a feed video. It resolves the music, the scene and the
 * display info for the platform button. It then gathers event, search, sticker and logging context
 * into AddSongContextData, runs AddSongPanelTask on the main dispatcher and finishes the DSP
 * logging for the item. Null params or no music return at once, and every path returns an empty
 * DefaultActionResult.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspLinkState
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.MusicETBusinessModule
import com.ss.android.ugc.aweme.music.model.TTToDspLogExtra

class DspLinkTracker : suspend (VideoItemParams?, Map<String, Any?>?) -> ActionResult {
   override suspend fun invoke(videoItemParams: VideoItemParams?, out: Map<String, Any?>?): ActionResult {
      if (videoItemParams == null) {
         return DefaultActionResult(null)
      }

      // activity is null when the video has no fragment, and the panel task receives it as it is.
      val fragment = videoItemParams.fragment
      val activity = fragment?.activity
      val aweme = videoItemParams.aweme
      val music = MusicExtractor.getMusic(aweme) ?: return DefaultActionResult(null)
      val scene = DspHelper.getScene(videoItemParams)
      val proxy = AddToDspServiceProxy.INSTANCE
      val linkedPlatform = proxy.getLinkedPlatform(music)
      // Display info falls back from the entry cached for this scene and aid, to a newly created
      // one, to a BIG button default, so it is never null below.
      val displayInfo = proxy.getCachedDisplayInfo(scene, aweme.aid)
         ?: proxy.createDisplayInfo(aweme, scene, music)
         ?: DspPlatformDisplayInfo(DspButtonType.BIG, 3)
      val displayPlatform = displayInfo.platform

      // Title of the first sticker that carries an attribution link
      var stickerTitle: String? = null
      val interactStickerStructs = videoItemParams.aweme.interactStickerStructs
      if (interactStickerStructs != null) {
         val struct = interactStickerStructs.firstOrNull { it.attributionLinkStickerStruct != null }
         if (struct != null) {
            val attributionLinkStickerStruct = struct.attributionLinkStickerStruct
            if (attributionLinkStickerStruct != null) {
               stickerTitle = attributionLinkStickerStruct.title
            }
         }
      }

      // stickerTitle stays null when no sticker carries an attribution link.
      val stickerPlatform = DspNameUtils.platformFromName(stickerTitle)
      val eventType = videoItemParams.mEventType ?: ""
      val sourceEventType = videoItemParams.mEventType ?: ""
      val rawEventType = videoItemParams.mEventType
      val playlistPreviousPage = videoItemParams.baseFeedPageParams?.param?.playlistPreviousPage
      // A search context from the raw event type and the playlist previous page selects SEARCH;
      // anything else counts as FEED.
      val module = if (SearchModuleChecker.isFromSearch(rawEventType, playlistPreviousPage)) {
         MusicETBusinessModule.SEARCH
      } else {
         MusicETBusinessModule.FEED
      }

      val eventName = displayPlatform.eventName
      val aid = videoItemParams.aweme.aid ?: ""
      val awemeType = videoItemParams.aweme.awemeType
      val matchedSongId = music.matchedSongInfo?.id
      val musicVolume = videoItemParams.aweme.musicVolume ?: ""
      val musicKey = MusicKeyUtils.getMusicKey(music)
      // Any linked platform other than UNKNOWN counts as linked.
      val linkState = if (linkedPlatform == DspPlatform.UNKNOWN) DspLinkState.UNLINKED else DspLinkState.LINKED
      val requestId = videoItemParams.aweme.requestId
      val searchInflowParam = DspHelper.getSearchInflowParam(videoItemParams)
      val musicIds = listOf(music.id)
      val musicPromoId = videoItemParams.aweme?.musicPromoId
      // The arguments are positional. eventType and sourceEventType both come from mEventType,
      // with an empty string for null.
      val data = AddSongContextData(
         eventType,
         sourceEventType,
         module,
         eventName,
         aid,
         "big",
         music,
         awemeType,
         matchedSongId,
         musicVolume,
         musicKey,
         scene,
         linkState,
         requestId,
         searchInflowParam,
         null,
         null,
         null,
         null,
         null,
         stickerPlatform,
         false,
         false,
         null,
         musicIds,
         musicPromoId,
         false,
         null,
         false,
         null,
         false,
         2091876352,
         null
      )
      val logExtra = TTToDspLogExtra()
      val ttToDspLogExtraMap = videoItemParams.aweme.musicDiscoveryInfo?.getTTToDspLogExtraMap()
         ?: MapHelper.emptyMap()
      val logExtraMap = music.logExtraMap
      // Only the matched type is forwarded from the music's own log extra
      val matchedTypeMap = if (logExtraMap != null) {
         val filtered = LinkedHashMap<String, String>()
         // For example, {meta_song_matched_type=x, other=y} keeps only the first entry.
         for ((key, value) in logExtraMap) {
            if (key == "meta_song_matched_type") {
               filtered[key] = value
            }
         }
         filtered
      } else {
         MapHelper.emptyMap()
      }

      // The discovery-info map and the filtered map are merged into logExtra, whose combined text
      // is then added to data.
      logExtra.append(MapHelper.plus(ttToDspLogExtraMap, matchedTypeMap))
      data.appendLogExtra(logExtra.logExtra)
      val dispatchers = CoroutineDispatchers.INSTANCE
      val mainDispatcher = MainDispatcherHolder.dispatcher
      // The panel task runs on the main dispatcher before the DSP logging is finished.
      CoroutineBuilders.runWithContext(mainDispatcher, AddSongPanelTask(activity, fragment, data, music, displayInfo, null))
      DspLogFinisher.finish(videoItemParams, null)
      return DefaultActionResult(null)
   }
}
