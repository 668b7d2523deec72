/*
 * Shows a nearby-entrance banner inflated from a view stub and reports its show and click
 * analytics events. prepareContent mirrors the background and text alignment for right-to-left
 * layouts and wires a container click to setPosition, which sends the click event. onDataLoaded
 * then picks the title and subtitle strings by whether the response carried any feed items. Both
 * events choose between the toplive and livetab event names from the module type, and read the
 * current module position from positionProvider at the moment they are sent.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedItem
import com.ss.android.ugc.tiktok.lite.R

/**
 * 附近入口 banner 的 ViewStub 组件。
 */
class NearbyEntranceModule(
    holder: BaseViewHolder3,
    val moduleType: String,
    val positionProvider: () -> Int
) : BaseViewStubHolder(holder) {

    /**
     * Resolved once, on the first getRatio call, and reused after that.
     */
    val ratioLazy: Lazy<Number> = lazy {
        DisplayUtils3.getDimension(R.dimen.aj3)
    }

    override fun onLoadStart() {
        // Any module type other than exactly "live_merge" falls back to the livetab event name.
        LiveEventFactory.createEvent(
            if (moduleType == "live_merge") {
                "livesdk_toplive_module_show"
            } else {
                "livesdk_livetab_module_show"
            }
        ).apply {
            putValue("nearby_module" , key = "module_name")
            putValue(positionProvider(), key = "module_position")
        }.reportEvent()
    }

    override fun getRatio(): Float = ratioLazy.value.toFloat()

    override fun prepareContent() {
        val visibleContainer = container ?: return

        // In RTL the background view is flipped with -1 so the image mirrors; in LTR it is set to
        // 1 rather than left untouched.
        visibleContainer.findViewById<View>(R.id.oif)?.run {
            if (isRtl()) {
                setHorizontalFlip(-1f)
            } else {
                setHorizontalFlip(1f)
            }
            ImageLoader9.load(
                this,
                LiveResourceHelper.getResourcePath(
                    "tiktok_live_interaction_resource",
                    "tiktok_live_interaction_demand_11"
                ),
                "ttlive_skylight_nearby_entrance_bg.png"
            )
        }

        // If either text view is missing, the method returns before gravity and the click listener
        // are set.
        val titleView = visibleContainer.findViewById<TextView>(R.id.oix) ?: return
        val textView = visibleContainer.findViewById<TextView>(R.id.oij) ?: return

        if (isRtl()) {
            titleView.gravity = Gravity.END
            textView.gravity = Gravity.END
        } else {
            titleView.gravity = Gravity.START
            textView.gravity = Gravity.START
        }

        // The click passes null, and this class's setPosition ignores its argument, so every click
        // sends the same event.
        visibleContainer.bindClickListener(View.OnClickListener {
            setPosition(null)
        })
    }

    override fun setPosition(position: Int?) {
        LiveEventFactory.createEvent(
            if (moduleType == "live_merge") {
                "livesdk_toplive_module_click"
            } else {
                "livesdk_livetab_module_click"
            }
        ).apply {
            putValue("nearby_module" , key = "module_name")
            putValue(positionProvider(), key = "module_position")
        }.reportEvent()
    }

    override fun onDataLoaded(response: BaseListResponse<FeedItem, FeedExtra>?) {
        // True both for a null response and for an empty item list; either case selects the
        // fallback strings below.
        val isNotNearData = response?.data.isNullOrEmpty()

        // Views are looked up again here rather than cached; if the container or either view is
        // missing, no text is set.
        val titleView = container?.findViewById<TextView>(R.id.oix) ?: return
        val textView = container?.findViewById<TextView>(R.id.oij) ?: return

        try {
            titleView.autoSize(10, 14, 1, 1)
            textView.autoSize(10, 12, 1, 1)
        } catch (e: Exception) {
            // 自动字号设置失败时保持默认字号
        }

        if (isNotNearData) {
            titleView.text = getStringResource(R.string.xty)
            textView.text = getStringResource(R.string.xtx)
        } else {
            titleView.text = getStringResource(R.string.xtw)
            textView.text = getStringResource(R.string.xtv)
        }
    }

    override fun getViewStubId(): Int = R.id.view_stub_nearby_entrance_container
}
