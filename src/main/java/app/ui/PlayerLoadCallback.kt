/*
 * Reacts to the algorithm load. Success sets bit 1 of the component's loadFlags and reports the
 * time since lastFetchTimeMillis. Failure clears that bit and reports the error, then either saves
 * the player's crop rect or posts an error event to the main thread.
 */
package app.ui

class PlayerLoadCallback(val editorHost: RetouchPanelComponent) : FetchCallback7 {

  override fun preProcess(data: Any?){
    data as Long
  }
  override fun onSuccess(t: Any?) {
    t as Long
    // set the "algorithm loaded" bit
    editorHost.loadFlags = editorHost.loadFlags or 1
    editorHost.onLoadFlagsChanged()
    val t = (System.currentTimeMillis() - editorHost.lastFetchTimeMillis).toInt()
    RetouchMobHelper.mobLoadRetouchPanelAlg(isSuc = 0, errorCode = null, errorMsg = null, t = t, isRetry = 0)
  }

  override fun onFail(data: Any?, e: EffectException2?) {
    // clear the "algorithm loaded" bit
    editorHost.loadFlags = editorHost.loadFlags and 1.inv()
    editorHost.onLoadFlagsChanged()
    val t = (System.currentTimeMillis() - editorHost.lastFetchTimeMillis).toInt()
    // If the exception is null, errorCode becomes the string "null" and errorMsg stays null.
    RetouchMobHelper.mobLoadRetouchPanelAlg(isSuc = 1, errorCode = e?.errorCode.toString(), errorMsg = e?.errorMessage, t = t, isRetry = 0)

    val panelContext = editorHost.getPanelContext()
    // A null panel context fails this check, so it takes the else branch and posts the error
    // event.
    if (panelContext?.isReportable == true) {
      val videoPlayer = editorHost.getPlayerComponent()?.getPlayer()
      editorHost.savedCropRect = videoPlayer?.getCropRect()
    } else {
      MainThreadRunner.postOnMainThread(0L, runnable = {
        editorHost.invokeActionInternal(PlayAlgorithmProcessErrorEvent)
      })
    }
  }
}
