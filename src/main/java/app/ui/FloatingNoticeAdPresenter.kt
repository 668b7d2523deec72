/*
 * Shows an ad's bottom banner as a floating notice. bindData must run first to capture the ad,
 * context, action listener and container from the feed holder. setLoading then builds and shows a
 * FloatingNoticeBuilder and keeps it in popup, and updateProgress dismisses it. Clicks and state
 * changes on the notice are forwarded to adActionListener as numeric action codes.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class FloatingNoticeAdPresenter() : AdViewCallback {
    private var aweme: Aweme? = null
    private var context: Context? = null
    private var container: ViewGroup? = null
    private var liveAnimator: LiveEntranceAnimator? = null
    private var popup: FloatingNoticeBuilder? = null
    private var adActionListener: AdActionListener2? = null

    override fun setLoading(flag: Boolean, isHidden: Boolean) {
        // A hidden call builds nothing and logs no show.
        if (isHidden) {
            return
        }
        val aweme = this.aweme ?: return

        // Returns silently if bindData has not supplied a context.
        val root = View.inflate(this.context ?: return, R.layout.ce4, null)
        val nativeAuthorInfo = root.findViewById<AvatarView5>(R.id.i_4)

        // Author nickname, app name or recommend text, depending on the ad
        val title: String? = if (aweme.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.needUseAuthorNickName == true) {
            aweme.author?.nickname
        } else if (TextUtils.equals(aweme.awemeRawAd?.type, "app")) {
            aweme.awemeRawAd?.appName
        } else {
            aweme.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.recommendText
        }
        val dataTextual = aweme.awemeRawAd?.homepageBottomTextual
        val unknownButtonText = aweme.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.homePageButtonText
        // The homepage button text wins when it is not blank; otherwise the ad's general button
        // text is used.
        val buttonText = if (!unknownButtonText.isNullOrBlank()) {
            aweme.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.homePageButtonText
        } else {
            aweme.awemeRawAd?.buttonText
        }

        // The notice is built only when a title or bottom text exists; otherwise no view is shown
        // and no show is logged.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(dataTextual)) {
            val targetContainer = this.container ?: return
            ViewUtils.setVisibility(0, targetContainer)
            val zkg = FloatingNoticeBuilder(targetContainer)
            zkg.setIconProvider { nativeAuthorInfo }
            zkg.apply {
                config.title = title
                config.message = dataTextual
                config.buttonText = buttonText
                config.iconResId = -1
                config.layoutStyle = 0
                // App ads report action 34 on click, and all other ads report 28.
                config.clickListener = View.OnClickListener { v: View? ->
                    val adActiontype: Int = if (TextUtils.equals(
                            this@FloatingNoticeAdPresenter.aweme?.awemeRawAd?.type,
                            "app"
                        )
                    ) 34 else 28
                    adActionListener?.onAdAction(0, v, adActiontype)
                }
                config.secondaryClickListener = View.OnClickListener { }
                // State 1 is reported as action 30 with no view.
                config.stateListener = { p1: Int ->
                    if (p1 == 1) {
                        adActionListener?.onAdAction(0, null, 30)
                    }
                }
                val typeIsEmpty = AdUtils2.isFullPageAd(aweme) || AdUtils2.isFullPageStyleAd(aweme)
                config.showIcon = false
                config.fullPageStyle = typeIsEmpty
                // Kept so that updateProgress can dismiss this notice later.
                popup = this
                config.autoDismiss = true
                show()
            }
            // flag decides only whether the show is logged, not whether the notice appears.
            if (flag) {
                val ad = aweme
                AdShowLogger.logRawAdShow(ad.awemeRawAd)
                AdShowLogger.logShow(ad)
            }
        }
    }

    override fun onRecycle() {
    }

    override fun updateProgress(progress: Int, isCycle: Boolean) {
        // Cyclic progress leaves the notice up; any other update dismisses it.
        if (isCycle) return
        popup?.dismiss()
        liveAnimator?.cancel()
        liveAnimator?.clear()
    }

    override fun hideContent() {
    }

    override fun bindData(item: FeedBaseViewHolder) {
        aweme = item.aweme
        context = item.context
        adActionListener = item.adActionListener
        // The notice is attached to this container, and setLoading stops if it is null.
        container = item.popupContainer
    }

    override fun unBind() {
    }
}
