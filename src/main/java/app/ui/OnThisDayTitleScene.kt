/*
 * Title card that logs a "show" card event each time it becomes visible and a "click" event from
 * its button. In onActivityCreated it sets the views' margins, corner radius and fonts from the
 * font-scale level and the screen size. When the font level is above 1 on a small screen, the
 * compact layout uses tighter margins and a smaller button.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class OnThisDayTitleScene : AbstractCardScene() {
    /**
     * The when has only an else branch, so every setting value yields V1.
     */
    val lazyTitleConfig = LazyFactory.create {
        when (ConfigValueHolder.setting.value) {
               else -> OnThisDayTitleConfig.V1
        }
    }
    /**
     * Fetched on first use, either by a card event log or by the learn-more setup; it is null when
     * there is no container or no model.
     */
    val editModel: Lazy<VideoPublishEditModel?> = LazyFactory.create {
        diContainer?.get(VideoPublishEditModel::class.java, null)
    }

    var coverImageView: SmartImageView? = null

    /**
     * Logs on every show, so a card shown several times logs several events.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            PublishLogger.logCardEvent(editModel.value, "card", "show", PublishLogger.defaultParams)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val descView: TuxTextView = requireViewById(R.id.znl)
        val themedContext: Context = requireSceneContext()
        // large font levels on small screens use tighter spacing
        val compact = FontScaleState.level > 1 && OnThisDayTextStyle.isSmallScreen(themedContext)

        (descView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = MathUtils.roundToInt(DimenUtils.dp(if (compact) 16 else 24))
            it.rightMargin = MathUtils.roundToInt(DimenUtils.dp(if (compact) 16 else 24))
        }
        val desc1View: TuxTextView = requireViewById(R.id.yne)
        (desc1View.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = MathUtils.roundToInt(DimenUtils.dp(if (compact) 16 else 36))
            it.rightMargin = MathUtils.roundToInt(DimenUtils.dp(if (compact) 16 else 36))
            // Only the compact layout changes the top margin; otherwise the margin from the layout
            // file is kept.
            if (compact) {
                it.topMargin = MathUtils.roundToInt(DimenUtils.dp(8))
            }
        }
        val buttonView: TuxTextView = requireViewById(R.id.ygx)
        ViewCornerUtils.applyCorner(buttonView, DimenUtils.dp(25), null, null, null, null)
        ViewHooks.setOnClickListener(buttonView, View.OnClickListener {
            PublishLogger.logCardEvent(editModel.value, "card", "click", PublishLogger.defaultParams)
        })
        val level = FontScaleState.level
        // Font level 2 maps to 33 and level 3 to 43; every other level, 0 and 1 included, maps to
        // 23.
        buttonView.setTuxFont(when (level) {
            2 -> 33
            3 -> 43
            else -> 23
        })
        if (compact) {
            // setMinWidth takes pixels, and this value is not converted from dp.
            buttonView.minWidth = 90
            (buttonView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.height = MathUtils.roundToInt(DimenUtils.dp(38))
                it.bottomMargin = MathUtils.roundToInt(DimenUtils.dp(20))
                // Setting the params again applies the new height and bottom margin to the button.
                ViewHooks.applyLayoutParams(buttonView, it)
            }
        }
        descView.setTuxFont(OnThisDayTextStyle.descFont(themedContext))
        desc1View.setTuxFont(OnThisDayTextStyle.subDescFont(themedContext))
        LearnMoreText.setLearnMoreText(desc1View, this, editModel.value, false)

        val coverView: SmartImageView? = requireViewById(R.id.l_s)
        coverImageView = coverView
        (coverView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = MathUtils.roundToInt(DimenUtils.dp(16))
            it.bottomMargin = MathUtils.roundToInt(DimenUtils.dp(8))
        }
        coverImageView?.let {
            // Posted so that the cover re-lays out after the current pass, with the margins set
            // above.
            HandlerHook.viewPost(it, Runnable {
                coverImageView?.requestLayout()
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        ViewHooks.inflate(inflater, R.layout.ep8, container, false) as ViewGroup
}
