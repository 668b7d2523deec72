/*
 * Pairs forward media, config and inbox origin with a callback that receives the preview bitmap
 * and a story flag.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

class PreviewCallbackHolder(
  media: ForwardMedia,
  config: CommentForwardConfig2,
  fromInbox: Boolean,
  val callback: (bitmap: Bitmap?, isStory: Boolean) -> Unit
)
