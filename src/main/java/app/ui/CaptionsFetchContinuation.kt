/*
 * Loads the captions of a single highlight fragment by requesting its edit elements of type 2,
 * then returns the caption items paired with a null second value. Any failure is logged with its
 * exception and turns into an empty caption list, so callers always receive a list and never a
 * thrown error.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import common.Logger
import common.RemoteDataSourceOperator
import common.TraceSection
import alrelin.api.anchor.CaptionItem
import alrelin.api.anchor.GetFragmentEditElementsReq
import alrelin.api.anchor.GetFragmentEditElementsResp

suspend fun captionsFetchContinuation(model: LiveHighlightViewModel, fragmentId: Long): Pair<List<CaptionItem>, Any?> {
  val section: String = "LiveHighlightViewModel@9d4.fetchCaptions$2\$1"
  TraceSection.begin(section)
  val captionItems: List<CaptionItem>
  try {
    val source: RemoteDataSourceOperator = model.lock.operator
    // The request takes string ids, and the same string form of fragmentId is later used as the
    // key into the response map.
    val ids: List<String> = listOf(fragmentId.toString())
    val types: List<Int> = listOf(2)
    val service: LiveHighlightApi = source.apiProvider.api()
    val req: GetFragmentEditElementsReq = GetFragmentEditElementsReq()
    req.fragmentIds.addAll(ids)
    req.types.addAll(types)
    val resp = service.getLiveHighlightEditElements(req)
    // A null data field gives a null here, which the chain below turns into an empty list.
    val api: GetFragmentEditElementsResp.ResponseData? = resp.data as GetFragmentEditElementsResp.ResponseData?
    val captions: List<CaptionItem> = api?.editElementResultMap?.get(fragmentId.toString())?.captionList?.caption ?: emptyList()
    // Copies the captions into a new mutable list, so the returned list is not the response's own
    // list.
    captionItems = captions.toMutableList()
  } catch (e: Throwable) {
    Logger.warn("LiveHighlightViewModel", "queryLiveHighlightEditElements caption failed... fragmentId: " + fragmentId, e)
    // Catching Throwable means any kind of failure yields an empty list, e.g. a network error for
    // fragment 42 logs and returns an empty list paired with null.
    captionItems = emptyList<CaptionItem>()
  }
  // The second element is always null.
  val result = Pair(captionItems, null)
  TraceSection.end(section)
  return result
}
