/*
 * Fills the shared bot row from render data and reacts to the active bot item. The renderData
 * setter writes the name and starts the avatar load. bindItem compares the active bot's id with
 * this row's id, which getBotId reads from renderData, to show or hide the exit view and to reset
 * the shadow. With no render data that id is null, so exit stays hidden. onVisibilityChanged runs
 * an action with the current render data each time the row becomes visible.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS413S0200000_19

abstract class BotItemRenderView(
    context: Context,
    attributeSet: AttributeSet?,
    style: Int
) : BotItemView<SessionState4>(context, attributeSet, style) {

    // Shows the bot name with its avatar when both the avatar URL and view exist,
    // otherwise the bot's emoji followed by its name.
    var renderData: BotItemRenderData? = null
        set(value) {
            val data = value?.botInfo
            if (data != null) {
                val avatarUrl = data.botAvatar
                // The avatar path needs a non-blank URL. A null or blank URL falls through to the
                // emoji text below.
                if (!avatarUrl.isNullOrBlank()) {
                    name?.text = data.botName
                    name?.RtlUtils4(DimensionUtils2.toDimen(DpConverter2.toPx(4)))
                    val imageView = avatar
                    if (imageView != null) {
                        ViewUtils5.updateVisibility(imageView, View.VISIBLE)
                        with(ImageRequestFactory4.fromUrl(avatarUrl)) {
                            target = imageView
                            loadSafely()
                        }
                        // Stores the value here because the early return skips the assignment at
                        // the end of the setter.
                        field = value
                        return
                    }
                }
                // Reached when the URL is blank or no avatar view was found. The emoji and name
                // are joined by one space.
                name?.text = "${data.botEmoji} ${data.botName}"
            }
            field = value
        }

    final override fun getBotId(): Long? = renderData?.botInfo?.botId

    final override fun bindItem(item: SessionState4?) {
        val activeItem = item as TakoActiveBotItem?
        val botId = (activeItem?.bot?.botId).toLongOrZero()
        // The name is clickable only when the id from the bound item is 1 or less.
        name?.isClickable = botId <= 1
        exit?.let { exitView ->
            val currentBotId = getBotId()
            // Exit is shown only on the row whose bot is the active one.
            val visibility = if (currentBotId != null && botId == currentBotId) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ViewUtils5.setVisibility(exitView, visibility)
        }
        shadow?.let { shadowView ->
            val currentBotId = getBotId()
            // Only rows that are not the active bot get this shadow background. The active row
            // keeps the background it had.
            if (currentBotId == null || botId != currentBotId) {
                shadowView.background = DrawableLoader3.loadDrawable(shadowView.context, R.drawable.dfa)
            }
        }
    }

    final override fun onVisibilityChanged(z: Boolean) {
        // Unlike the base version, this stores the flag even when it has not changed.
        visibleToUser = z
        if (z) {
            renderData?.let { renderDataValue ->
                val action = AwS413S0200000_19(this, renderDataValue, 81)
                // Failures of the visibility action are ignored.
                try {
                    // Runs only on becoming visible and only when render data is present.
                    action.invoke()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
