/*
 * Shows a banner title plus, in the same corner slot, either a right arrow or a close button,
 * never both. bindBanner turns down data whose formatted title is empty. Otherwise it sets the
 * icon visibilities and reports success. The lifecycle and event callbacks do nothing, and the
 * view itself serves as the banner view.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS533S0100000_6

import webcast.data.TopRightBannerContainerComponent

/**
 * 带箭头和可选关闭按钮的 banner 视图。
 * 根据 hasRightArrow/hasCloseButton 组合显示不同的角标
 */
class ArrowBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BannerWidget {

    /**
     * Both icon getters run findViewById on every access instead of caching. The close icon shares
     * its id with the view that setOnCloseClickListener binds.
     */
    private val closeButton: TuxIconView?
        get() = findViewById(R.id.ov9)
    private val rightIcon: LiveIconView?
        get() = findViewById(R.id.swq)

    init {
        inflateView(R.layout.hey, this, true)
    }

    override fun bindBanner(dataChannel: DataChannel, bannerWidget: PreviewBannerWidget,
                            data: TopRightBannerContainerComponent): Boolean {
        val titleText = formatText(data.titleText, data.titleText?.defaultPattern)
        // An empty formatted title returns false before any icon visibility is touched, so the
        // icons keep whatever state the inflated layout gave them.
        if (titleText.isEmpty()) return false
        findViewById<TextView>(R.id.ov_)?.text = titleText
        val showRightArrow = data.hasRightArrow

        // 显示右箭头时不显示关闭按钮；否则根据配置显示关闭按钮
        if (showRightArrow) {
            // Inside this branch hasRightArrow is already true, so the arrow is made visible. When
            // both flags are set, the arrow wins and the close button is hidden.
            rightIcon?.setVisibility(
                if (data.hasRightArrow) VISIBLE else GONE
            )
            closeButton.setCloseButtonVisibility(GONE)
        } else {
            closeButton.setCloseButtonVisibility(
                if (data.hasCloseButton) VISIBLE else GONE
            )
            rightIcon?.setVisibility(GONE)
        }
        return true
    }

    override fun setOnCloseClickListener(listener: View.OnClickListener?) {
        findViewById<View>(R.id.ov9)?.bindClickListener(listener)
    }

    override fun onShow() {}

    override fun onHide() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onDetach() {}

    override fun onEvent(eventId: Int, data: Any): Boolean = false

    override fun bindAction(bannerView: View, bannerInfoViewCallback: AwS533S0100000_6) {}

    override fun getBannerView(): View = this
}
