/*
 * Starts a general-search request for the entity at the current tab, choosing how to send its
 * image from what the entity holds. Unless refreshing, it first switches the tab, attaches the
 * given rect to the target entity and resets the loading state. It then sends one of four things:
 * the entity struct alone, an image path, stored bytes, or a freshly copied bitmap that
 * VisualSearchGeneralTabFetcher encodes and fetches. Both return paths close the trace section
 * opened at the start.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.MMObjectTag
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM

suspend fun FetchGeneralSearchTabCoroutine(
  refresh: Boolean,
  tabIndex: Int?,
  vm: VisualSearchDetailSharedVM,
  rect: app.ui.NormalizedRect?,
  requestType: Int,
  onResponse: (VisualSearchGeneralResponse) -> Unit,
  boolRef: BooleanHolder,
  objectTags: List<MMObjectTag>?
) {
  TraceLogger.begin("VisualSearchDetailSharedVM@fd36.fetchGeneralSearchTab\$3")
  if (!refresh) {
    if (tabIndex != null) {
      if (tabIndex != vm.currentTabIndex) {
        vm.currentTabIndex = tabIndex
      }
    }
    // This lookup uses the tab index just set, so the rect lands on the newly selected entity; if
    // either is null the rect update is skipped.
    val target = ListUtils10.getOrNull(vm.currentTabIndex, vm.entityList)
    if (target != null && rect != null) {
      target.rect = rect
      target.needShowRectView = true
    }
    // A refresh leaves the existing loading state untouched.
    vm.loadingState = VisualSearchResultListData(0, 63, null, null, false)
  }
  // With no entity at the current index there is nothing to search, so the trace is closed and
  // onResponse is never called.
  val entity = ListUtils10.getOrNull(vm.currentTabIndex, vm.entityList) ?: run {
    TraceLogger.end("VisualSearchDetailSharedVM@fd36.fetchGeneralSearchTab\$3")
    return
  }
  val struct = entity.entityStruct
  // A struct whose source isn't "device_intelligence" and that needs no byte-array request is sent
  // with its bound box only, with no image path or bytes.
  if (struct != null && struct.source != "device_intelligence" && !entity.needRequestByByteArray) {
    vm.launchSearchRequest(
      requestType,
      null,
      null,
      0,
      onResponse,
      null,
      EntityStruct.withBoundBox(entity.entityStruct, BoundBoxUtils.toBoundBoxStruct(entity.rect)),
      boolRef.element,
      BoundBoxUtils.formatRect(entity.rect),
      null,
      objectTags,
      false
    )
  } else {
    // From here on image data must go with the request. The order is image path, then stored
    // bytes, then a bitmap to encode.
    val imagePath = entity.imagePath()
    val hasImagePath = StringParser.isNotEmpty(imagePath)
    if (hasImagePath) {
      val model = vm.enterModel
      // Uses photoIndex when itemPlayTime is null; both are null if enterModel or videoPlayModel
      // is null.
      val itemPlayTime = model?.videoPlayModel?.itemPlayTime ?: model?.videoPlayModel?.photoIndex
      val entityStruct = entity.entityStruct
      // The struct may be null in this branch, so a bound box is attached only when a struct
      // exists.
      vm.launchSearchRequest(
        requestType,
        null,
        imagePath,
        0,
        onResponse,
        itemPlayTime,
        if (entityStruct != null) EntityStruct.withBoundBox(entityStruct, BoundBoxUtils.toBoundBoxStruct(entity.rect)) else null,
        boolRef.element,
        BoundBoxUtils.formatRect(entity.rect),
        null,
        objectTags,
        false
      )
    } else {
      val bytes = entity.bitmapArray
      if (bytes != null) {
        val array: com.bytedance.retrofit2.mime.TypedByteArray = BitmapUploadUtils.instance.toTypedByteArray(bytes)
        val model = vm.enterModel
        val itemPlayTime = model?.videoPlayModel?.itemPlayTime ?: model?.videoPlayModel?.photoIndex
        val entityStruct = entity.entityStruct
        vm.launchSearchRequest(
          requestType,
          array,
          null,
          0,
          onResponse,
          itemPlayTime,
          if (entityStruct != null) EntityStruct.withBoundBox(entityStruct, BoundBoxUtils.toBoundBoxStruct(entity.rect)) else null,
          boolRef.element,
          BoundBoxUtils.formatRect(entity.rect),
          null,
          objectTags,
          false
        )
      } else {
        // This is the last resort. The loaded bitmap is copied as mutable ARGB_8888 and stored on
        // the entity; if loading fails entity.bitmap becomes null and no request is sent.
        val bitmap = entity.loadBitmap()
        val bitmapCopy: Bitmap? = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
        entity.bitmap = bitmapCopy
        if (bitmapCopy != null) {
          val model = vm.enterModel
          val compressScene = model?.resultPageSettings?.bitmapCompressScene
          val tabFetcher = VisualSearchGeneralTabFetcher(entity, vm, requestType, onResponse, boolRef, objectTags)
          // The fetcher carries the same request arguments the other branches pass directly, so it
          // can issue the request with the encoded data.
          BitmapUploadUtils.instance.encodeAndFetch(bitmapCopy, compressScene, tabFetcher)
        }
      }
    }
  }
  TraceLogger.end("VisualSearchDetailSharedVM@fd36.fetchGeneralSearchTab\$3")
}
