/*
 * Tracks the auto retouch resource fetch. It sets the component's load state, reports timing
 * measured from lastFetchTimeMillis, and sets or clears bit 4 of loadFlags, leaving the other bits
 * as they are. For example, loadFlags 1 becomes 5 on success. Each outcome ends with
 * onLoadFlagsChanged.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class ResourceLoadTracker(
    private val editorHost: RetouchPanelComponent,
  ) : InspirationResultCallback<ResourceItem> {
  override fun onStart() {}

  override fun onError(error: ResourceError) {
    editorHost.setState(ResourceLoadFailEvent)
    val costTime = System.currentTimeMillis() - editorHost.lastFetchTimeMillis
    val errorMsg = error.cause?.message
    RetouchMobHelper.mobLoadRetouchPanelAutoRetouchRes(
      errorCode = error.code.toString(),
      isSuc = 1,
      time = costTime.toInt(),
      noResult = 0,
      errorMsg = errorMsg,
    )
    // clear the "resources loaded" bit
    editorHost.loadFlags = editorHost.loadFlags and 4.inv()
    editorHost.onLoadFlagsChanged()
  }

  override fun onSuccess(data: List<ResourceItem>, isFromCache: Boolean) {
    // Only the first item is read, and an empty list or a null extra stores an empty config
    // string.
    val flag = data.firstOrNull()
    val extra = flag?.extra.orEmpty()
    editorHost.retouchConfigJson = extra
    editorHost.setState(ResourceLoadSuccessEvent)
    val costTime = System.currentTimeMillis() - editorHost.lastFetchTimeMillis
    // noResult is reported as 1 when the data came from the cache and 0 otherwise.
    val noResult = if (isFromCache) 1 else 0
    RetouchMobHelper.mobLoadRetouchPanelAutoRetouchRes(
      errorCode = null,
      isSuc = 0,
      time = costTime.toInt(),
      noResult = noResult,
      errorMsg = null,
    )
    // set the "resources loaded" bit
    editorHost.loadFlags = editorHost.loadFlags or 4
    editorHost.onLoadFlagsChanged()
  }
}
