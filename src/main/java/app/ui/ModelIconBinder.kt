/*
 * Fetches a model icon file in a coroutine and shows it in the holder's icon view.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.View

/**
 * 以挂起函数加载模型图标，仅在 holder 仍绑定同一模型时显示。
 */

class ModelIconBinder(private val modelId: String, private val holder: ModelViewHolder, private val context: Context) {

    suspend fun bind() {
        val iconFile = AiResourceCache.fetchModelIcon(modelId).getOrNull()
            ?: return

        // boundKey changes on rebind and is null after recycling, so a late result is dropped.
        if (holder.boundKey != modelId) return

        // The old drawable is cleared before the new image loads.
        holder.iconView.setImageDrawable(null)
        val fileUri = Uri.fromFile(iconFile).toString()
        BitmapLoader4.displayImage(context, fileUri, holder.iconView, ImageRequest(ImageRequestBuilder()))
        ViewUtils5.setVisibility(holder.iconView, View.VISIBLE)
    }
}
