/*
 * Decides whether the AI assistant entrance appears on the product page and builds its floating
 * icon. The show check needs the feature flag, and then either a config that allows the entrance
 * to come first or an existing review brick. createEntranceView returns null unless the product
 * has an assistant with a non-empty schema. Otherwise it sizes and loads the icon, starts it
 * transparent and just past the end edge, then slides and fades it in. It also posts the icon
 * animation, queues a show event and attaches an AiAssistantClickListener.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpAiAssistantShowPosition
import com.ss.android.ugc.tiktok.lite.R

class AiAssistantEntranceBrick: PdpSectionProvider {
    override fun shouldShowSection(
        existingBricks: List<BrickItem>?,
        isAinEnabled: Boolean
    ): Boolean {
        // The flag is checked first, so a disabled flag wins over any config or brick list.
        if (!isAinEnabled) {
            return false
        }
        // 可前置
        val config = SettingsManager.getPrimaryProvider().getConfig(
            EcPdpAiAssistantShowPosition.Config::class.java,
            EcPdpAiAssistantShowPosition.DEFAULT,
            "ec_pdp_ai_assistant_show",
            true
        ) ?: EcPdpAiAssistantShowPosition.DEFAULT
        // A null config from the provider is first replaced by the default. Only an explicit true
        // skips the review requirement; null or false falls through.
        if (config.preposed == true) {
            return true
        }
        // 需存在评论模块
        val isShow = existingBricks?.any { it.brickName == BrickType.REVIEW.value }

        // A null brick list gives null here and counts as not shown, the same as a list with no
        // review brick.
        return isShow == true
    }

    override fun createEntranceView(
        context: Context,
        model: PdpViewModel
    ): AiAssistanceEntranceView? {
        // ui显示前需要的参数 aiAssistant
        val aiAssistant = model.productPackStruct?.aiAssistant
        // Both the assistant and a non-empty schema are needed before any view is built, so
        // without them no entrance appears.
        if (aiAssistant == null) return null
        val schema = aiAssistant.schema
        if (schema == null || schema.isEmpty()) {
            return null
        }

        val entrance = AiAssistanceEntranceView(context)
        // 图标逻辑
        val icon = aiAssistant.icon
        ViewVisibilityUtils.prepareView(view = entrance)
        ViewAttachTracker.prepareView(view = entrance)
        // Alpha starts at 0 so the entrance stays invisible until the animation below raises it to
        // 1.
        entrance.setAlpha(0.0f)

        // The icon view fills the entrance, since -1 is MATCH_PARENT for both width and height.
        val iconView = TuxIconView(entrance.context, null, R.attr.xb)
        ViewUtils.applyLayoutParams(
            iconView,
            FrameLayout.LayoutParams(
                /* width = */ -1,
                /* height = */ -1
            )
        )
        // Width and height from the server override the entrance's icon size fields. When the icon
        // is null, those fields keep their defaults and no image is loaded, but the empty icon
        // view is still added.
        if (icon != null) {
            icon.viewWidth?.let {
                entrance.iconSizeDp = it
            }
            icon.viewHeight?.let {
                entrance.iconHeightDp = it
            }

            // In dark mode the dark icon is preferred, and it falls back to the light icon when it
            // is null.
            val uri = if (ThemeUtils.isDarkMode(context = entrance.context)) {
                icon.iconDark
            } else {
                icon.icon
            } ?: icon.icon
            val imageRequest = ImageLoader.load(image = uri)

            imageRequest.scaleType = ImageScaleType.FIT_CENTER
            imageRequest.imageView = iconView
            ViewUtils.loadImage(
                request = imageRequest
            )
        }
        entrance.addView(iconView)
        val params = FrameLayout.LayoutParams(
            /* width = */ DimensionUtils.toPx(
                /* value = */ DpConverter.toDp(
                    /* value = */ entrance.iconSizeDp
                )
            ),
            /* height = */ DimensionUtils.toPx(
                /* value = */ DpConverter.toDp(
                    /* value = */ entrance.iconHeightDp
                )
            ),
            /* gravity = */ Gravity.END
        )
        // 将图标移出右侧边界
        params.marginEnd =
            -(DimensionUtils.toPx(value = DpConverter.toDp(value = entrance.iconSizeDp)))
        // The end margin equals minus the full width, so a 40 dp icon starts entirely outside the
        // end edge. The bottom margin raises it by 24 dp.
        params.bottomMargin = DimensionUtils.toPx(
            value = DpConverter.toDp(value = 24)
        )
        ViewAttachTracker.prepareView(view = entrance)
        entrance.layoutParams = params

        //动画逻辑 向左移动x dp
        val animator = entrance.animate().translationX(
            -(
                (DpConverter.toDp(value = entrance.iconSizeDp).toFloat() +
                    DpConverter.toDp(value = 18).toFloat())
            )
        )
            .alpha(1f)
            .setDuration(200)
            .withEndAction {
                // The stored animator is cleared when the slide ends, so entrance.animator is set
                // only while the animation runs.
                entrance.animator = null
            }
        // The slide moves left by the icon size plus 18 dp. With a 40 dp icon it moves -58 dp over
        // 200 ms and ends 18 dp inside the end edge.
        entrance.animator = animator

        if (animator != null) {
            animator.start()
        }

        // playIcon is posted rather than called directly, so it runs on a later pass of the view's
        // queue, after this method has returned.
        ViewUtils.post({ entrance.playIcon() }, entrance)

        // 埋点
        val tracker = model.tracker
        // The show event is queued when the view is created, not when it becomes visible. It is
        // skipped if there is no tracker or argument fragment.
        if (tracker != null) {
            val daInfo = aiAssistant.daInfo
            val child = tracker.argumentFragment
            if (child != null) {
                ViewEventBinder.bind(child, AiAssistantShowEvent()) {
                    tracker.fillAiAssistantParams(it, daInfo)
                }
            }
        }
        // The listener receives the schema already checked to be non-empty.
        val clickListener = AiAssistantClickListener(
            viewModel = model,
            assistant = aiAssistant,
            schema = schema,
            context = context,
        )
        entrance.setOnAiAssistanceEntranceViewClickListener(clickListener)

        return entrance
    }

    override fun getId() {
    }
}
