/*
 * Shows the share panel offered right after publishing. The init block hides the channel list and
 * footer, sets a title that depends on the post's visibility, and logs a show event. A channel tap
 * tags the package extras with this panel as the entry point, then continues in a job on an
 * IO-dispatcher scope. On dismiss, the list is released. If the guide config is on and nothing has
 * been shared yet, a runnable for the post is posted to the main looper one second later.
 */
package app.ui

import Y.ARunnableS96S0100000_11
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.experiment.GuideShareSelfAwemeConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

open class PublishSharePanel(
    c: HostActivity, shareState: ProductListState2,
    ss: Array<String>, aweme: Aweme
) : BaseSharePanel(c, shareState, ss, aweme), ChannelClickListener {

    val activity: Activity = c

    var recyclerView: RecyclerView? = null

    init {
        recyclerView = rootView.findViewById(R.id.udr)
        if (recyclerView != null) {
            ViewUtils5.setVisibility(recyclerView, View.GONE)
        }

        // Eligible posts get the publish title and others get the share title. Each falls back to
        // a fixed string when CreationPrivacyToastFeature is off.
        if (RadioDrawableFactory.isEligible(aweme)) {
            titleView.text = if (CreationPrivacyToastFeature.isEnabled()) {
                getPublishTitle(aweme)
            } else {
                context.resources.getText(R.string.s_m)
            }
        } else {
            titleView.text = if (CreationPrivacyToastFeature.isEnabled()) {
                getShareTitle(aweme)
            } else {
                context.resources.getText(R.string.m5l)
            }
        }

        RtlUtils4.setMarginsRelative(
            titleView,
            c.resources.getDimensionPixelOffset(R.dimen.af4),
            0, 0, 0, false, 16
        )
        ViewUtils5.setVisibility(footerView, View.GONE)
        val obj = ShareEventParams2.params
        ShareEventLogger3.log(null, aweme, "ug_publish_popup_share_show")
    }

    val lazyValue: DeferredValue2 =
        LazyFactory2.create(AwS541S0100000_14(this, 2373))

    /**
     * The entry tags are written before the launch, so they are already in the extras when the job
     * runs.
     */
    final override fun onChannelClick(wop: PanelItem, view: View) {
        ViewUtils5.putString(
            "enter_from",
            "publish_share_panel",
            shareState.sharePackage.extras
        )
        ViewUtils5.putString(
            "enter_method",
            "publish_then_share",
            shareState.sharePackage.extras
        )

        val scope = ScopeFactory.create(IoDispatcher.dispatcher)
        CoroutineLauncher6.launch(scope, null, null, I18nChannelClickJob(this, wop, view, null))
    }

    /**
     * A sub-only post is checked first. After that, privateStatus 2 has its own string, 0 depends
     * on whether the current user's account is secret, and any other or missing status gets the
     * default string.
     */
    fun getPublishTitle(aweme: Aweme): String {
        if (aweme.isSubOnlyVideo) {
            return context.resources.getString(R.string.qcj)
        }

        if (AwemeExtKt.getStatusSafety(aweme)?.privateStatus == 2) {
            return context.resources.getString(R.string.qci)
        }
        if (AwemeExtKt.getStatusSafety(aweme)?.privateStatus == 0) {
            if (ServiceLocator31.userService().curUser.isSecret) {
                return context.resources.getString(R.string.qch)
            }
            return context.resources.getString(R.string.qcg)
        }
        return context.resources.getString(R.string.qcg)
    }

    /**
     * Follows the same decision order as getPublishTitle, using the share-wording strings.
     */
    fun getShareTitle(aweme: Aweme): String {
        if (aweme.isSubOnlyVideo) {
            return context.resources.getString(R.string.qcs)
        }
        if (AwemeExtKt.getStatusSafety(aweme)?.privateStatus == 2) {
            return context.resources.getString(R.string.qcr)
        }
        if (AwemeExtKt.getStatusSafety(aweme)?.privateStatus == 0) {
            if (ServiceLocator31.userService().curUser.isSecret) {
                return context.resources.getString(R.string.qcq)
            }
            return context.resources.getString(R.string.qcp)
        } else {
            return context.resources.getString(R.string.qcp)
        }
    }

    final override fun dismiss() {
        super.dismiss()
        recyclerView?.let { RecyclerViewHelper.release(it) }

        val aweme = aweme
        val hasShared = BaseSharePanel.hasShared
        // Example: with ugFriendsPageGuideShare 1, hasShared false and a non-empty aid, the
        // runnable is posted; a value of 0 skips it.
        if ((GuideShareSettings.config.value as GuideShareSelfAwemeConfig).ugFriendsPageGuideShare > 0
            && !hasShared
            && aweme != null
            && StringParser.isNotEmpty(aweme.aid)
        ) {
            this.aweme?.let { av ->
                ViewUtils5.postDelayed(1000L, BPEAHandler(Looper.getMainLooper()),
                    ARunnableS96S0100000_11(av, 187))
            }
        }
    }
}
