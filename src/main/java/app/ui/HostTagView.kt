/*
 * Shows the host badge on a guest spot. On attach it finds its child views from the inflated
 * layout, listens for HostTagDisPlayInfoReadyEvent and calls refreshHostTag. refreshHostTag reads
 * the global DefaultDisplayInfoChannel display info to style the tag. It loads remote background
 * and icon images or falls back to bundled resources, then sets padding, text color and the click
 * handler. Finally it reports a high host type once per panel, using a flag on the shared data
 * holder. isHighHostType decides both the styling and the report by checking hostType above 1.
 */
package app.ui

import android.content.Context
import app.listener.HostTagClickHandler
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multilive.model.HostDisplayResponse
import com.bytedance.android.live.liveinteract.platform.common.datachannel.HostTagDisPlayInfoReadyEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestHostTagUiOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS575S0100000_13

class HostTagView(context: Context, dataChannel: DataChannel, linkSpotView: MultiGuestSpotView) : LayoutBizViewElement(context, dataChannel, linkSpotView) {

    private val dataChannel: DataChannel = dataChannel

    var hostTextView: BadgeView7? = null

    var tagContainer: RoundCornerLinearLayout? = null

    var hostIcon: LiveIconView? = null

    var hostLayout: RoundCornerFrameLayout2? = null

    var backgroundView: RoundCornerView? = null

    /**
     * refreshHostTag skips all restyling once both isDisplayReady and isDisplayBound are true. The
     * visibility and report steps still run.
     */
    var isDisplayReady = false

    var isDisplayBound = false

    @Injected(name = "MULTI_GUEST_DATA_HOLDER")
    var dataHolder: MultiGuestDataHolder? = null

    /**
     * It is kept as a field so the very same instance can be passed to removeObserver on detach.
     */
    val displayInfoListener = AwS575S0100000_13(this, 991)

    init {
        // This fills @Injected fields such as dataHolder at construction. If dataHolder stays
        // null, the report at the end of refreshHostTag never runs.
        FieldInjector.instance.inject(this)
    }

    override fun getDataChannel(): DataChannel {
        return dataChannel
    }

    override fun getElementType(): ElementType3 {
        return ElementType3.HOST_TAG
    }

    public override fun getLayoutId(): Int? {
        return R.layout.hrw
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Children are looked up on attach, so they are null before the first attach, which is why
        // every use below is null-safe.
        hostTextView = findViewById(R.id.jcn)
        tagContainer = findViewById(R.id.jcm)
        hostIcon = findViewById(R.id.jcl)
        hostLayout = findViewById(R.id.jck)
        backgroundView = findViewById(R.id.jcj)
        dataChannel.observe(this, HostTagDisPlayInfoReadyEvent::class.java, displayInfoListener)
        refreshHostTag()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dataChannel.removeObserver(this, HostTagDisPlayInfoReadyEvent::class.java, displayInfoListener)
    }

    private fun getTagBg(): Int {
        // The background resource depends on the UI opt setting, and it also serves as the
        // placeholder while remote images load.
        return if (LiveSdkMultiGuestHostTagUiOptSetting.isOpt()) R.drawable.e1e else R.drawable.dvx
    }

    fun refreshHostTag() {
        // The tag is made visible on every call, even when the restyling below is skipped.
        ViewVisibility4.setVisibility(0, this)
        if (!isDisplayReady || !isDisplayBound) {
            val info = DataChannelGlobal.instance.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?
            val hostIconBackgroundUrl = info?.hostIconBackgroundUrl
            // A remote background is loaded when a URL exists; otherwise the local drawable from
            // getTagBg is used.
            if (hostIconBackgroundUrl != null) {
                val request = ImageLoader2.instance.setUrl(hostIconBackgroundUrl)
                request.placeholderResId = getTagBg()
                request.listener = ImageLoadListener18(this, 12)
                request.into(backgroundView)
            } else {
                val drawable = DisplayUtils3.getDrawableResource(getTagBg())
                if (drawable != null) {
                    backgroundView?.setBackgroundDrawable(drawable)
                }
            }
            val info2 = DataChannelGlobal.instance.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?
            val hostIconUrl = info2?.hostIconUrl
            if (hostIconUrl != null) {
                // With a remote icon, the tint is set to transparent so it does not color the
                // loaded image. Without one, theme attributes supply both the icon and its tint.
                val tint = DisplayUtils3.getColorResource(android.R.color.transparent)
                hostIcon?.setIconTint(tint)
                val request = ImageLoader2.instance.setUrl(hostIconUrl)
                request.placeholderResId = getTagBg()
                request.listener = ImageLoadListener18(this, 13)
                request.into(hostIcon)
            } else {
                hostIcon?.setIconTintAttr(R.attr.c76)
                hostIcon?.setIconAttr(R.attr.e1q)
            }
            // End padding is 6dp whenever the icon shows, and 4dp only for non-high hosts under
            // the opt setting, which hides the icon. Start, top and bottom padding keep their
            // current values.
            if (isHighHostType()) {
                hostIcon?.let { ViewVisibility4.setVisibility(0, it) }
                tagContainer?.setPaddingRelative(tagContainer?.getPaddingStart() ?: 0, tagContainer?.getPaddingTop() ?: 0, ViewVisibility4.dpToPx(6.0f, context).toInt(), tagContainer?.getPaddingBottom() ?: 0)
            } else if (LiveSdkMultiGuestHostTagUiOptSetting.isOpt()) {
                hostIcon?.let { ViewHider.hide(it) }
                tagContainer?.setPaddingRelative(tagContainer?.getPaddingStart() ?: 0, tagContainer?.getPaddingTop() ?: 0, ViewVisibility4.dpToPx(4.0f, context).toInt(), tagContainer?.getPaddingBottom() ?: 0)
            } else {
                hostIcon?.let { ViewVisibility4.setVisibility(0, it) }
                tagContainer?.setPaddingRelative(tagContainer?.getPaddingStart() ?: 0, tagContainer?.getPaddingTop() ?: 0, ViewVisibility4.dpToPx(6.0f, context).toInt(), tagContainer?.getPaddingBottom() ?: 0)
            }
            val info3 = DataChannelGlobal.instance.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?
            val hostColor = info3?.hostColor
            if (hostColor != null) {
                // hostColor is a color string parsed through ColorProtector. When it is absent,
                // the text keeps its existing color.
                hostTextView?.setTextColor(ColorProtector.parseColor(hostColor))
            }
            // The tag is clickable for high host types, or when an icon link is provided
            if (isHighHostType() || TextChecks.isNotEmpty(
                    (DataChannelGlobal.instance.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?)?.iconLinkUrl)) {
                // The click listener is only ever set here and is not cleared in this class, so a
                // tag that became clickable stays clickable on later refreshes.
                hostLayout?.let { ViewUtils5.setClickListener(it, HostTagClickHandler(this, 186)) }
            }
        }
        // The report runs once per panel: isPanelShowing is set to true right after reporting, so
        // later refreshes skip it until that flag is reset elsewhere.
        if (dataHolder != null && dataHolder?.isPanelShowing != true && isHighHostType()) {
            // The current layout index is mapped to a layout type, then to a pair whose two parts
            // are passed to the reporter.
            val layoutName = PairUtils2.toPair(LayoutTypeMapper.toLayoutTypeFromCode(LinkMicManager.instance.state.layoutIndex))
            HostTagReporter.report(layoutName.first, layoutName.second)
            dataHolder?.isPanelShowing = true
        }
    }

    companion object {

        @JvmStatic
        fun isHighHostType(): Boolean {
            // This returns false when the channel is empty or hostType is 0 or 1. For example,
            // hostType 2 gives true.
            if (DataChannelGlobal.instance.get(DefaultDisplayInfoChannel::class.java) != null) {
                val info = DataChannelGlobal.instance.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?
                if (info != null && info.hostType > 1L) {
                    return true
                }
            }
            return false
        }
    }
}
