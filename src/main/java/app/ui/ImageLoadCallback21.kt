/*
 * Handles cover image load results for a game header: success keeps the URL and redraws the
 * background, while reset and failure hide the background.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class ImageLoadCallback21(val host: GameHeaderView) : BaseImageLoadListener() {
  override fun onSuccess(width: Int, height: Int, url: String?) {
      host.lastImageUrl = url
      host.updateCoverBackground()
      // The avatar is shown only for the full screen style.
      if (host.headerStyle == "interactive_full_screen") {
          host.avatarView?.setVisible()
      }
  }

  override fun onReset() {
      host.headerBackground?.background = null
      host.headerBackground?.setInvisible()
  }

  override fun onFailure(url: String?, error: Exception?) {
      // The fallback image is set only when an earlier load had stored a URL.
      if (host.lastImageUrl != null) {
          host.coverImage?.setActualImageResource(R.drawable.es7)
      }
      host.lastImageUrl = null
      host.headerBackground?.setInvisible()
      host.avatarView?.setInvisible()
  }
}
