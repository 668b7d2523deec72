/*
 * Stores a delivered bitmap in the shared sBitmapCache under aweme.groupId and forwards it to the
 * optional callback; owner.loading is cleared on success and on failure.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.feed.model.Aweme

class CoverBitmapCallback5(
  val owner: AwemeCoverLoader,
  val aweme: Aweme,
  val callback: ((Bitmap) -> Unit)?,
) : BitmapCallback {
  override fun onBitmap(bitmap: Bitmap) {
    owner.loading = false
    val id = aweme.groupId
    AwemeCoverLoader.sBitmapCache.put(id, bitmap)
    callback?.invoke(bitmap)
  }

  override fun onFail() {
    owner.loading = false
  }
}
