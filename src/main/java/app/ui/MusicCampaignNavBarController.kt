/*
 * Builds a rounded campaign card from the detail's resource-bit struct, hands it to a TuxNavBar
 * and fades it out on scroll. bindCampaign may request a lazy Gecko update for the struct's
 * channels. It then styles the icon, text and gradient from JSON strings with defaults, passes the
 * builder to bar.LIZ and reports an exposure. initCampaignView stores what bar.LJII returns for
 * the same "music_campaign" tag and wires up clicks. onScrollProgress does nothing until that
 * field is set.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.click.ClickDispatcher
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.navigation.TuxNavBar
import com.google.gson.s
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.model.MusicResourceBitStructDescSize
import com.ss.android.ugc.aweme.music.model.MusicResourceBitStructIconSize
import com.ss.android.ugc.aweme.music.model.MusicResourceBitStructMargin
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailNavBarAssem
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.tiktok.lite.R

class MusicCampaignNavBarController(
    val assem: MusicDetailNavBarAssem,
    val detail: MusicDetail
) : CampaignNavBarCallback {

    // 由 initCampaignView 回填，供 onScrollProgress 使用
    var campaignView: CappedWidthCardLayout? = null

    /**
     * 构建 Campaign 卡片并挂到 NavBar，同时上报曝光。
     *
     * @param bar 目标 NavBar
     */
    override fun bindCampaign(bar: TuxNavBar) {
        // Without a context or struct, nothing is added to the bar and no exposure is reported.
        val context = assem.getContext() ?: return
        val resourceBitStruct = detail.musicResourceBitStruct ?: return

        val campaignActions = AdBarContentBuilder().apply {
            tag = "music_campaign"
            // This local card shadows the campaignView field, which this method never sets.
            val campaignView = CappedWidthCardLayout(context)

            // 对非空 channel 发起 Gecko 懒更新
            resourceBitStruct.channels?.filter {
                // Blank channel ids are dropped, and takeIf stops the update when none remain.
                it.isNotEmpty()
            }?.map { channelId ->
                CheckRequestBodyModel.TargetChannel(channelId)
            }?.takeIf { it.isNotEmpty() }?.let { channelList ->
                runCatching {
                    // runCatching swallows any exception from building the params, getting the
                    // access key or checking for updates, so the card is still built; a null Gecko
                    // client skips the check.
                    OptionCheckUpdateParams().apply {
                        setLazyUpdate(true)
                    }.apply {
                        val accessKey = ServiceManager.get().getService(IMainService::class.java).getAccessKey()
                        GeckoClientCache.getGeckoClient(accessKey)?.checkUpdate(
                            null,
                            mapOf(accessKey to channelList),
                            this
                        )
                    }
                }
            }

            // 解析各项视觉样式，解析失败时保留默认值
            var margin = MusicResourceBitStructMargin("0", "8", "12")
            var iconSize = MusicResourceBitStructIconSize("28", "28")
            var descSize = MusicResourceBitStructDescSize("15", "12")
            // Each parse overwrites its default in turn, so if the second one throws the caught
            // exception, margin keeps its parsed value while iconSize and descSize keep their
            // defaults.
            try {
                margin = GsonUtils.fromJson(resourceBitStruct.margin, MusicResourceBitStructMargin::class.java)
                iconSize = GsonUtils.fromJson(resourceBitStruct.iconSize, MusicResourceBitStructIconSize::class.java)
                descSize = GsonUtils.fromJson(resourceBitStruct.descSize, MusicResourceBitStructDescSize::class.java)
            } catch (e: s) {
            }

            // 配置 Icon 样式
            campaignView.iconView?.apply {
                // A null or empty icon falls back to a drawable background instead of loading an
                // image.
                if (resourceBitStruct.icon.isNullOrEmpty()) {
                    // 无 icon 时使用默认背景
                    setBackgroundResource(R.drawable.cri)
                } else {
                    AvatarBinder.bindImage(
                        this,
                        resourceBitStruct.icon,
                        -1,
                        -1
                    )
                }
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lpIcon ->
                    lpIcon.width = PixelRounder.round(DpConverter.toPx(CastIntegerProtector.parseInt(iconSize.width)))
                    lpIcon.height = PixelRounder.round(DpConverter.toPx(CastIntegerProtector.parseInt(iconSize.height)))
                    lpIcon.marginStart = PixelRounder.round(DpConverter.toPx(CastIntegerProtector.parseInt(margin.start)))
                    lpIcon.marginEnd = PixelRounder.round(DpConverter.toPx(CastIntegerProtector.parseInt(margin.middle)))
                }
            }

            // 配置 Desc（文案）样式
            campaignView.descView?.apply {
                text = resourceBitStruct.desc
                // A null descColor falls back to a fixed color string; the text is held to one
                // line, with descSize.minSize as its minimum size.
                setTextColor(ColorProtector.parseColor(resourceBitStruct.descColor ?: "#cc000000"))
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lpDesc ->
                    lpDesc.marginEnd = PixelRounder.round(DpConverter.toPx(CastIntegerProtector.parseInt(margin.end)))
                }

                setTuxFont(43)
                setMinTextSize(CastFloatProtector.parseFloat(descSize.minSize))

                maxLines = 1
            }

            // 配置背景渐变
            campaignView.contentLayout?.apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 200F
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    // Missing colors default to two equal values, which draw a flat fill rather
                    // than a visible gradient.
                    colors =
                        (resourceBitStruct.colors ?: listOf("#0d000000", "#0d000000")).map { ColorProtector.parseColor(it) }
                            .toIntArray()
                }
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lpMusic ->
                    lpMusic.height = PixelRounder.round(
                        DpConverter.toPx(resourceBitStruct.height?.let { CastIntegerProtector.parseInt(it) } ?: 12)
                    )
                }
            }

            campaignView.requestLayout()

            view = campaignView
        }
        bar.LIZ(campaignActions)

        // 上报曝光埋点
        CampaignEventUtils.sendExposure(
            detail.music?.idStr,
            assem.getPageSource(),
            LogExtraUtils.toMap(resourceBitStruct.logExtra)
        )
    }

    override fun initCampaignView(bar: TuxNavBar) {
        // If LJII returns null or a view of another type, campaignView becomes null, so the steps
        // below and onScrollProgress do nothing.
        campaignView = bar.LJII("music_campaign") as? CappedWidthCardLayout

        // 设置 campaignView 的 layoutParams
        campaignView?.let { view ->
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.gravity = Gravity.CENTER_VERTICAL
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            CommonUtils.setLayoutParams(view, params)
        }

        // 设置 campaignView 的点击事件
        campaignView?.let {
            CommonUtils.setClickListener(ClickDispatcher(assem, this, 2), it)
        }
    }

    override fun onScrollProgress(scrollProgress: Int) {
        // 更新 Campaign 卡片的透明度
        campaignView?.apply {
            // The fade runs from 40 dp to 100 dp of scroll, converted to rounded pixels; alpha is
            // one minus the progress that assem.computeScrollProgress reports for that range.
            val startProgress = PixelRounder.round(DpConverter.toPx(40))
            val endProgress = PixelRounder.round(DpConverter.toPx(100))
            val progress = (1 - assem.computeScrollProgress(startProgress, endProgress, scrollProgress))
            ViewAlphaHelper.prepare(this)
            alpha = progress
        }

        // 更新 Campaign 卡片的可见性
        campaignView?.also {
            val oldVisibility = it.visibility
            // Only an alpha of exactly 0F hides the card with GONE; any other alpha makes it
            // VISIBLE, and VisibilityAnimator receives the old and new states even when they
            // match.
            val newVisibility = if (it.alpha == 0F) View.GONE else View.VISIBLE
            it.visibility = newVisibility
            VisibilityAnimator.onVisibilityChanged(oldVisibility, newVisibility, it)
        }
    }

}
