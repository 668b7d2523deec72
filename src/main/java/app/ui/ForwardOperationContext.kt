/*
 * Groups the Android context, source media, CanvasStickerConfig and CreativeInfo that resolve
 * reads as its receiver.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

data class ForwardOperationContext(
    val context: Context,
    val source: ForwardMedia,
    val config: CanvasStickerConfig,
    val creativeInfo: CreativeInfo
)
