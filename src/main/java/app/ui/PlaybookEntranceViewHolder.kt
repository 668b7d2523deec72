/*
 * A playbook row whose close, retry, more and create buttons forward throttled clicks to
 * PolymerizationActions. The UGC editor setting is read on every bind and picks the layout. When
 * it is on, close and create show, a create_entrance event is tracked, and preview pages bind a
 * red dot to the owner's lifecycle. When it is off, retry and more show instead. In Arabic, retry
 * is also rotated.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting
import com.ss.android.ugc.tiktok.lite.R

class PlaybookEntranceViewHolder(
    itemView: View,
    private val listener: PolymerizationActions,
    private val owner: LifecycleOwner
) : EoyBaseViewHolder<PlaybookSpacerItem>(
    itemView,
) {
    private val close: View? = itemView.findViewById(R.id.qs6)
    private val retry: View? = itemView.findViewById(R.id.qs7)
    private val moreActionBtn: View? = itemView.findViewById(R.id.qs8)
    private val createEntrance: View? = itemView.findViewById(R.id.qs5)
    /**
     * Unlike the other views, this lookup is non-null, so the layout must contain this id.
     */
    private val redPointView: View = itemView.findViewById(R.id.q7k)

    override fun bind(index: Int, data: Any?) {
        // Listeners are set on each bind, even for buttons the chosen layout then hides.
        close?.let { setThrottledClick(500L, it) { listener.clickClose() } }
        retry?.let { setThrottledClick(500L, it) { listener.clickRetry() } }
        moreActionBtn?.let { setThrottledClick(500L, it) { listener.clickMore() } }
        val showUgcEntrance = PlaybookEditorUgcSetting.isUgcEnable()
        if (showUgcEntrance) {
            close.setVisibleOrGone(true)
            retry.setVisibleOrGone(false)
            moreActionBtn.setVisibleOrGone(false)
            createEntrance?.setVisibleOrGone(true)
            // Tracked on every bind while UGC is enabled, so a rebound row reports again.
            sPlaybookEventReporter.trackEvent("playbook_original","create_entrance", null, "create" )
            createEntrance?.let {
                setThrottledClick(500L, it) {
                    listener.clickCreateEntrance()
                }
            }
            if (isPreviewPage()) {
                redPointView.bindRedDot(owner, null, RedDotType.PLAYBOOK_UGC_ENTRANCE, null)
            }
        } else {
            close.setVisibleOrGone(false)
            retry.setVisibleOrGone(true)
            moreActionBtn.setVisibleOrGone(true)
            createEntrance?.setVisibleOrGone(false)
        }
        // Both letter cases of the language code are checked; retry is then passed to rotate with
        // -1.
        if (LocaleUtils3.currentLanguage() == "ar" || LocaleUtils3.currentLanguage() == "AR") {
            retry?.let {
                rotate(it, -1F)
            }
        }
    }
}
