/*
 * Shows a bottom ad banner with an avatar, title, text line and button. Its bindData does not call
 * the base version; it sets the fields itself and picks the title and button text from several ad
 * fields. setLoading slides the banner in, schedules a delayed highlight background for the
 * button, and logs show events. updateProgress slides it out, resets the button background and
 * cancels that pending highlight. ellipsizeText shortens labels so they fit a pixel width.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

class BottomBannerHolder(val layout: LinearLayout) : BaseAdHolder(layout) {
    val titleView by lazy { layout.findViewById<TextView>(R.id.qsv) }
    val avatarView by lazy { layout.findViewById<SmartImageView>(R.id.qst) }
    val bottomTextView by lazy { layout.findViewById<TextView>(R.id.qsu) }
    var showButtonRunnable: Runnable? = null

    companion object {
        @JvmStatic
        fun ellipsizeText(text: String?, view: TextView, maxWidth: Float): String? {
            if (text == null) return null
            val paint = view.paint

            if (paint.measureText(text) <= maxWidth) return text

            view.text = text

            var ellipsizedText = view.text
            var ellipsizedTextWidth = paint.measureText(ellipsizedText.toString() + "...")

            // The empty check ends the loop, so if even "..." is too wide the result is just
            // "...".
            while (ellipsizedTextWidth > maxWidth && ellipsizedText.isNotEmpty()) {
                ellipsizedText = ellipsizedText.substring(0, ellipsizedText.length - 1)
                ellipsizedTextWidth = paint.measureText(ellipsizedText.toString() + "...")
            }
            return "$ellipsizedText..."
        }
    }

    override fun setLoading(loading: Boolean, shouldShow: Boolean) {
        val params: RelativeLayout.LayoutParams =
            layout.layoutParams as RelativeLayout.LayoutParams
        val curMargin = params.bottomMargin
        if (curMargin < 0) {
            marginAnimator(layout, curMargin, 0, 300).start()
        }
        if (loading) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = dpToPx(2.0f, mainTextView.context)
            drawable.setColor(resolveColor(R.attr.mr, mainTextView.context))
            // If the ad gives no delay, the button switches after 3 seconds.
            val showSeconds = aweme?.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.showButtonColorSeconds ?: 3
            // Created once and reused, so updateProgress can remove the same instance it posted.
            if (showButtonRunnable == null) {
                // Switches the button to its highlight background after the delay
                showButtonRunnable = Runnable { mainTextView.background = drawable }
            }
            // The 300 ms extra matches the slide-in animation. The default 3 seconds becomes a
            // 3300 ms delay.
            HandlerHook.viewPostDelay(mainTextView, showButtonRunnable, TimeUnit.SECONDS.toMillis(showSeconds.toLong()) + 300)
            trackShow(aweme?.awemeRawAd)
            createEvent("homepage_ad", "button_show", aweme?.awemeRawAd).send()
            // Banner and profile-banner ads also log a profile_banner_show event, which is
            // submitted rather than sent.
            if ((aweme?.isBannerAd == true || aweme?.isProfileBannerAd == true)) {
                createEvent("homepage_ad", "profile_banner_show", aweme?.awemeRawAd).submit()
            }
        }
    }

    override fun updateProgress(value: Int, animate: Boolean) {
        val params: RelativeLayout.LayoutParams =
            layout.layoutParams as RelativeLayout.LayoutParams
        val curMargin = params.bottomMargin
        if (curMargin >= 0) {
            marginAnimator(layout, curMargin, -(layout.measuredHeight + 1), value).start()
        }
        // A positive value selects d1h, and zero or below selects d1g, the same background
        // bindData starts with.
        if (value > 0) {
            mainTextView.setBackgroundResource(R.drawable.d1h)
        } else {
            mainTextView.setBackgroundResource(R.drawable.d1g)
        }
        // Stops a pending highlight from recoloring the button after the banner has been hidden.
        HandlerHook.viewRemoveCallbacks(mainTextView, showButtonRunnable)
    }

    /**
     * Does not call the base version, so no close view is wired for this holder.
     */
    override fun bindListeners() {
        bindClickView(layout, this)
        bindTouchView(mainTextView, this)
    }

    /**
     * Replaces the base binding, so the colored rounded background and clearAnimation from
     * BaseAdHolder are not applied here.
     */
    override fun bindData(feedContextStubItem: FeedContextStubItem) {
        aweme = feedContextStubItem.aweme
        context = feedContextStubItem.ctx
        listener = feedContextStubItem.adActionListener
        // This title is replaced below by the ellipsized button text.
        mainTextView.text = AdTitleProvider.getTitle(context, aweme, false)
        mainTextView.setBackgroundResource(R.drawable.d1g)

        bottomTextView.text = aweme?.awemeRawAd?.getHomepageBottomTextual()

        var title: String? = null
        // The author's nickname is used when the banner asks for it. Otherwise, "app" ads use the
        // app name and all other ads use the recommend text.
        if (aweme?.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.needUseAuthorNickName == true) {
            title = aweme?.author?.nickname
        } else {
            when {
                TextUtils.equals(aweme?.awemeRawAd?.type, "app") -> {
                    title = aweme?.awemeRawAd?.appName
                }
                else -> {
                    title = aweme?.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.recommendText
                }
            }
        }
        // The title's room is the screen width minus 176 dp.
        titleView.text = ellipsizeText(title, titleView, screenWidth(context) - dpToPx(176.0f, context))

        // Uses the banner's own button text when it is not blank, and otherwise falls back to the
        // ad's general button text.
        val buttonText = if (!aweme?.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.homePageButtonText.isNullOrBlank()) {
            aweme?.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.homePageButtonText
        } else {
            aweme?.awemeRawAd?.buttonText
        }
        mainTextView.text = ellipsizeText(buttonText, mainTextView, dpToPx(66.0f, context))

        // Prefer the medium avatar, then the thumbnail, then the large one
        val author = aweme?.author ?: return
        val avatar = author.avatarMedium ?: author.avatarThumb ?: author.avatarLarger ?: return
        val request = fromUrl(ImageUrlModel(avatar.urlList))
        request.target = avatarView
        loadImage(request)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.qsu, R.id.zk, R.id.qst, R.id.qsv, R.id.zl -> {
                listener?.onShow()
            }
        }
    }
}
