/*
 * Shows a text-only ad banner that slides in and out by animating its bottom margin inside a
 * RelativeLayout parent. bindData lets the base class style the shared button, then sets the
 * homepage text. setLoading slides the banner to margin 0 and, while loading, logs show events.
 * updateProgress slides it below the bottom edge, and the close view triggers that.
 */
package app.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class AdTextBannerHolder(val layout: LinearLayout) : BaseAdHolder(layout) {
    val textView by lazy { layout.findViewById<TextView>(R.id.qs6) }

    override fun bindData(feedContextStubItem: FeedContextStubItem) {
        super.bindData(feedContextStubItem)

        // Runs on the text itself. A null or empty text leaves whatever the view already shows.
        aweme?.awemeRawAd?.homepageBottomTextual?.apply {
            if (!TextUtils.isEmpty(this)) {
                textView.text = this
            }
        }
        if (isRtl) {
            textView.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
    }

    override fun setLoading(loading: Boolean, shouldShow: Boolean) {
        val params: RelativeLayout.LayoutParams =
            layout.layoutParams as RelativeLayout.LayoutParams
        val curMargin = params.bottomMargin
        // A negative margin means the banner is hidden. It is animated only then, so repeated
        // calls do not restart the slide-in.
        if (curMargin < 0) {
            marginAnimator(layout, curMargin, 0, 300).start()
        }
        if (loading) {
            trackShow(aweme?.awemeRawAd)
            createEvent("homepage_ad", "button_show", aweme?.awemeRawAd).send()
        }
    }

    override fun updateProgress(value: Int, animate: Boolean) {
        val params: RelativeLayout.LayoutParams =
            layout.layoutParams as RelativeLayout.LayoutParams
        val curMargin = params.bottomMargin
        if (curMargin >= 0) {
            // The target is one pixel past the measured height. A 120 px banner ends at margin
            // -121, fully off-screen. The value is passed as the animation duration.
            marginAnimator(layout, curMargin, -(layout.measuredHeight + 1), value).start()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.zi -> {
                listener?.onClose()
                // Closing slides the banner out over the same 300 duration used for sliding it in.
                updateProgress(300, false)
            }
            R.id.zk, R.id.zl -> {
                listener?.onShow()
            }
        }
    }
}
