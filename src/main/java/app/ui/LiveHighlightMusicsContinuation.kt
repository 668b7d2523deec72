/*
 * Requests edit elements of type 1 for all given fragments in one call, turns the response map
 * into fragment id to recommended music list, and merges it into the caller's musicMap. A failed
 * request is logged without its exception and leaves api null, so nothing is added and existing
 * entries stay unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import common.Logger
import common.RemoteDataSourceOperator
import common.TraceSection
import alrelin.api.anchor.GetFragmentEditElementsReq
import alrelin.api.anchor.GetFragmentEditElementsResp
import webcast.data.MusicSong

suspend fun liveHighlightMusicsContinuation(musicMap: MutableMap<String, List<MusicSong>>, model: LiveHighlightViewModel, fragmentIds: List<Long>): Unit {
  val section: String = "LiveHighlightViewModel@9d4.getLiveHighlightsMusics$2\$1"
  TraceSection.begin(section)
  var api: GetFragmentEditElementsResp.ResponseData? = null
  try {
    val source: RemoteDataSourceOperator = model.lock.operator
    // The ids are sent as strings, and the response map keys, which become musicMap keys, are
    // strings as well.
    val ids: List<String> = fragmentIds.map { it.toString() }
    val types: List<Int> = listOf(1)
    val service: LiveHighlightApi = source.apiProvider.api()
    val req: GetFragmentEditElementsReq = GetFragmentEditElementsReq()
    req.fragmentIds.addAll(ids)
    req.types.addAll(types)
    val resp = service.getLiveHighlightEditElements(req)
    // A null response or null data both leave api null.
    api = resp?.data as GetFragmentEditElementsResp.ResponseData?
  } catch (e: Throwable) {
    Logger.warn("LiveHighlightViewModel", "queryLiveHighlightEditElements failed... fragmentIds: " + fragmentIds)
  }
  // Only fragments present in the response appear in the result, e.g. ids 7 and 9 with only "7"
  // returned and no music list give musicMap a single entry "7" mapped to an empty list.
  val editElementResultMap = api?.editElementResultMap
  val content: Map<String, List<MusicSong>>
  if (editElementResultMap != null) {
    // Fragments without a music list map to an empty list
    content = editElementResultMap.mapValues { it.value.musicList?.recommendMusic ?: emptyList() }
  } else {
    content = emptyMap()
  }
  // putAll replaces entries that share a fragment id and keeps all other entries already in
  // musicMap.
  musicMap.putAll(content)
  TraceSection.end(section)
}
