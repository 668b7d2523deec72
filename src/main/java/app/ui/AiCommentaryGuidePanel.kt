/*
 * Builds the content of an intro panel and shows it as a bottom sheet. createContentLayout places
 * two views in a ConstraintLayout: an image loaded from a resource bucket, with a bundled
 * fallback, and a 33dp animated avatar pinned to the image's top-start corner. showPanel passes
 * that layout to a DialogBuilder, wires both buttons from a GuidePanelConfig, shows the panel and
 * then reports the display. Button callbacks reach the shown panel through a local holder that is
 * filled only after show returns, so clicks arriving before then are ignored.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.tiktok.lite.R

internal object AiCommentaryGuidePanel {

    const val DEFAULT_INDEX = 0

    /**
     * Returns a full-size ConstraintLayout holding the image and the animated avatar;
     * prebuildAtAppStartup sets both the animation's repeat count and the flag handed to its click
     * action.
     */
    @JvmStatic
    fun createContentLayout(
        context: Context,
        prebuildAtAppStartup: Boolean
    ): ConstraintLayout {
        val frameLayout = ConstraintLayout(context)
        ViewUtils.setRootLayoutParams(
            frameLayout,
            ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Clipping is turned off so children may draw outside the parent's bounds and padding.
        frameLayout.clipChildren = false
        frameLayout.clipToPadding = false

        val defaultImageView = ImageView(context).apply {
            id = View.generateViewId()
            // A width of 0 is match-constraint, which lets the dimension ratio set below derive
            // the width from the height.
            ViewUtils.setImageLayoutParams(
                this,
                ConstraintLayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.TRANSPARENT)
            ImageLoader.loadImage(
                view = this,
                key = "tiktok_live_interaction_ai_commentary_resource",
                defaultBitmapKey = "intro_panel_image.png",
                scaleType = ImageView.ScaleType.FIT_CENTER,
            )
        }

        frameLayout.addView(defaultImageView)
        (defaultImageView.layoutParams as ConstraintLayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            horizontalBias = 0.5f
            // W means the width is computed from the height at 210:165; an image 330px tall gets
            // 330 * 210 / 165 = 420px wide, centred horizontally by the 0.5 bias.
            dimensionRatio = "W,210:165"
        }

        val avatarSizePx = ViewHider.dpToPx(33)
        val avatarView = AnimatedImageView(context).apply {
            id = View.generateViewId()
            ViewUtils.setAvatarLayoutParams(
                this,
                ConstraintLayoutParams(avatarSizePx, avatarSizePx)
            )
            ViewUtils.setVisibility(this, View.VISIBLE)
        }
        frameLayout.addView(avatarView)
        // The params are cast back after addView so the constraints edit the object the view
        // holds; anchoring to the image's start and top makes the avatar move with the image.
        val layoutParams = avatarView.layoutParams as ConstraintLayoutParams
        layoutParams.apply {
            startToStart = defaultImageView.id
            topToTop = defaultImageView.id
            marginStart = ViewHider.dpToPx(22)
            topMargin = ViewHider.dpToPx(48)
        }

        // The config targets the avatar and starts playback at once; the loop flag works together
        // with a repeat count chosen by prebuildAtAppStartup.
        ResourceAnimationConfig().apply {
            targetView = avatarView
            resourceBucket = "tiktok_live_interaction_ai_commentary_resource"
            resourceName = "intro_panel_animation.webp"
            isLoop = true
            // 为 true 时只播放 1 次，否则重复 MAX_VALUE 次
            repeatCount = if (prebuildAtAppStartup) 1 else Int.MAX_VALUE
            clickAction = AiCommentaryClickAction(prebuildAtAppStartup = prebuildAtAppStartup)
        }.start()

        return frameLayout
    }

    /**
     * Shows the guide panel under the given fragment manager and returns it; the content is always
     * built with prebuildAtAppStartup = true, so the animation plays once.
     */
    @JvmStatic
    fun showPanel(
        context: Context,
        fragmentManager: FragmentManager,
        config: GuidePanelConfig
    ): TuxPanel {
        // Null until show has returned; the button lambdas read it at click time, not when they
        // are built.
        var panelHolder: TuxPanel? = null
        // 按配置设置主、次按钮；点击后回调并按需关闭已展示的面板
        val configScope: (DialogBuilder) -> Unit = { builder ->
            builder.setPrimaryButton(config.primaryAction.label) { button ->
                val shownPanel = panelHolder ?: return@setPrimaryButton
                // The callback receives the panel and the clicked button before any dismissal, so
                // it still sees an open panel.
                config.primaryAction.onClick?.invoke(shownPanel, button)
                if (config.primaryAction.dismissAfterClick) {
                    shownPanel.dismiss()
                }
            }
            builder.setSecondaryButton(config.secondaryAction.label) { button ->
                val shownPanel = panelHolder ?: return@setSecondaryButton
                config.secondaryAction.onClick?.invoke(shownPanel, button)
                if (config.secondaryAction.dismissAfterClick) {
                    shownPanel.dismiss()
                }
            }
        }

        val builder = DialogBuilder()
        // Back and outside touch can close the panel and a close icon is shown, but dragging to
        // dismiss is turned off further down.
        builder.isCancelable = true
        builder.panelType = 2
        builder.contentView = createContentLayout(
            context = context,
            prebuildAtAppStartup = true
        )
        builder.title = ResourceUtils.getStringResource(R.string.w0p)
        builder.showCloseIcon = true
        configScope(builder)

        // Panel flags are set after build and before show so they apply to the first display.
        val panel = builder.build().panel
        panel.canDragToDismiss = false
        panel.dismissOnOutsideTouch = true
        panel.showHeaderDivider = false
        panel.adjustHeightToContent = true
        // The tag names this panel inside the fragment manager.
        panel.show(fragmentManager, "ai_commentary_guide_panel")
        // 记录已展示的面板，供按钮回调使用
        panelHolder = panel

        // Tracking values come from config; isPanelShown is passed as false and no tab tag is
        // sent.
        BattleReporter.reportPanelShown(
            enterFrom = config.enterFrom,
            dataChannel = config.dataChannel,
            isPanelShown = false,
            panelTabTagForTracking = null,
            popupStyle = config.popupStyle,
            isRematch = config.isRematch
        )
        return panel
    }
}
