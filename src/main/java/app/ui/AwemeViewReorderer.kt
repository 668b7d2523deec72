package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme

object AwemeViewReorderer {
  /**
   * Removes and re-adds, at the same index, the attached player views that show the given aweme.
   */
  @JvmStatic
  fun bringAwemeViewsToFront(aweme: Aweme?) {
    if (aweme == null) return
    val playerCores = PlayerCore.instances.value
    val playerViews: List<PlayerCore> = playerCores.filter { playerCore: PlayerCore ->
        playerCore.mAweme?.aid == aweme.aid
    }
    // Only attached player cores for this aweme in a ViewGroup are moved. Each goes back to its
    // own index, so sibling order stays unchanged.
    playerViews.forEach { playerView ->
        if (!playerView.isAttachedToWindow || playerView.parent == null) return@forEach
        val parent = playerView.parent as? ViewGroup ?: return@forEach
        val index = parent.indexOfChild(playerView)
        ViewUtils.removeViewAt(index, parent)
        parent.addView(playerView, index)
    }
  }
}
