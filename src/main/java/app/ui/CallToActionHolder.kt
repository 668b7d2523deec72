/*
 * Shows a call-to-action bar with the author avatar, a text line and a button, all filled from the
 * ad's call-to-action info. It rests 60 px above the parent's bottom edge rather than at 0.
 * setLoading slides the bar in from a hidden, negative margin, and updateProgress slides it fully
 * off. Unlike the other banners, showing it logs no events.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class CallToActionHolder(val layout: LinearLayout) : BaseAdHolder(layout) {
    val textView by lazy { layout.findViewById<TextView>(R.id.qsu) }
    val avatarView by lazy { layout.findViewById<DraweeImageView>(R.id.qst) }

    override fun bindData(feedContextStubItem: FeedContextStubItem) {
        super.bindData(feedContextStubItem)

        textView.text = aweme?.awemeRawAd?.callToActionBarInfo?.text
        mainTextView.text = aweme?.awemeRawAd?.callToActionBarInfo?.buttonText
        context?.let {
            // Replaces the colored background set by the base bindData. This is skipped when no
            // context is bound.
            this.mainTextView.background = DrawableUtils.getDrawable(it, R.drawable.csp)
        }
        bindAvatar(avatarView, aweme?.author?.avatarThumb, null)
    }

    override fun setLoading(loading: Boolean, shouldShow: Boolean) {
        val params: RelativeLayout.LayoutParams =
            layout.layoutParams as RelativeLayout.LayoutParams
        val curMargin = params.bottomMargin
        if (curMargin < 0) {
            // The bar's resting margin is 60, not 0.
            marginAnimator(layout, curMargin, 60, 300).start()
        }
    }

    override fun updateProgress(value: Int, animate: Boolean) {
        val params: RelativeLayout.LayoutParams =
            layout.layoutParams as RelativeLayout.LayoutParams
        val curMargin = params.bottomMargin
        if (curMargin >= 0) {
            // Counts the 60 px offset so the bar ends fully hidden. A 100 px bar at margin 60
            // moves to -161.
            marginAnimator(layout, curMargin, -(layout.measuredHeight + 60 + 1), value).start()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.zi -> {
                listener?.onClose()
                // Closing slides the bar out over 300.
                updateProgress(300, false)
            }
            R.id.zl -> {
                listener?.onShow()
            }
        }
    }
}
