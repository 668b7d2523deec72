/*
 * Returns the injected provider's bitmap when the request names "Avatar.png" and that bitmap is
 * not recycled; otherwise it decodes a bundled drawable.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ss.android.ugc.tiktok.lite.R

class AvatarBitmapProvider(
  val context: Context,
  val bitmapProvider: () -> Bitmap?
) : BitmapProvider2 {

  override fun createBitmap(request: BitmapRequest2): Bitmap? {
    val isAvator = request.fileName == "Avatar.png" || request.altUrl == "Avatar.png"
    val bitmap = bitmapProvider.invoke()
    if (isAvator && bitmap != null && !bitmap.isRecycled) {
      return bitmap
    }
    // A failure while decoding is caught, and the method then returns null.
    runCatching {
      return BitmapFactory.decodeResource(context.resources, R.drawable.c82)
    }
    return null;
  }


}
