/*
 * When bound, watches body-list scrolling and reports a module-mount tracking event each time the
 * scroll callback delivers a positive value.
 */
package app.ui

class MixMallBodyInitializer : BaseMixMallPresenter() {
  companion object {
    const val DEFAULT_STATE = 0
  }

  override fun onBind() {
    container.session.feedBody.bodyList.addScrollCallback{ if (it > 0) trackMixMallMountModule("mixmalls8jto5pg") }
  }
}
