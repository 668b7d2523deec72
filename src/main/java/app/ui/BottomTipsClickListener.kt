/*
 * Handles a tap on the bottom tips area by jumping into the live room, except when CTA is disabled
 * and the preview guide is currently showing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.adapter.widget.BottomTipsWidget

/**
 * 区域点击 - 跳转直播间
 */
internal class BottomTipsClickListener(
    private val widget: BottomTipsWidget
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A guideVisible value of null or false does not block, so the jump also runs when the
        // preview guide VM is absent.
        if (!PreviewGuideHolder.config.enableCTA &&
            widget.previewGuideEnterVM?.guideVisible?.value == true
        ) return
        widget.feedLiveViewHolderVM?.jumpToLive(
            true, widget.context, "normal", false, false, false, 2, null, false, 0
        )
    }
}
