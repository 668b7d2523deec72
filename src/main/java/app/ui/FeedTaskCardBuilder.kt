/*
 * Gathers a card listener, a style, a container and a click callback through setters, then turns
 * them into a FeedProductCardController in build, where the style chooses which card factory the
 * controller gets.
 */
package app.ui

import android.view.ViewGroup

class FeedTaskCardBuilder : CardBuilder {

  private var config: CardEventListener? = null
  /**
   * Starts at 0, so build returns null for style only after setStyle(null) is called; 0 and any
   * other unlisted value leave the factory unset.
   */
  private var style: Int? = 0
  private var container: ViewGroup? = null
  private var clickCallback: ((CardClickParams) -> Unit)? = null

  override fun setConfig(config: CardEventListener) {
    this.config = config
  }

  override fun setStyle(style: Int?) {
    this.style = style
  }

  override fun setContainer(container: ViewGroup?) {
    this.container = container
  }

  override fun setClickCallback(callback: (CardClickParams) -> Unit) {
    clickCallback = callback
  }

  override fun build(): LiveRoomSession? {
    val controller = FeedProductCardController().apply {
      clickCallback = this@FeedTaskCardBuilder.clickCallback
      config = this@FeedTaskCardBuilder.config
    }
    // Without a container, no controller is returned, even though the callback and listener were
    // already copied.
    controller.container = container ?: return null

    when (style ?: return null) {
      1 -> controller.cardFactory = PopCardViewFactory()
      2 -> controller.cardFactory = SlideInCardFactory()
      else -> {}
    }

    return controller
  }
}
