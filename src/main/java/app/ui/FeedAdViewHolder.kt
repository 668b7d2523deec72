/*
 * Binds an ad's author, description, avatar, tags and rating to views inside a feed item's
 * container, and routes taps on them. The Aweme, the AdDisplayInfo built from its raw ad data and
 * the container view are resolved on demand from the host that getDependency returns. Child views
 * are found lazily inside that container. initialize inflates the layout stub and registers this
 * object as the click listener, and the bind methods then fill the views. onClick either sends a
 * mask event to the host or opens the ad with a code that says which view was tapped.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.utils.IAdOpenHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.KProperty

class FeedAdViewHolder(host: FeedAdHost) : DependencyProvider, View.OnClickListener {
    val host: FeedItemHost3 = host
    /**
     * aweme, nativeMaskInfo and container come from DependencyResolver, whose lambdas call the
     * resolve methods below.
     */
    val aweme: Aweme by DependencyResolver { resolveAweme() }
    val nativeMaskInfo: AdDisplayInfo by DependencyResolver { resolveAdInfo(it) }
    val container: View by DependencyResolver { resolveContainer(it) }
    /**
     * Each child view is looked up by id in container on first access, so container must be
     * resolvable by then.
     */
    private val authorName: TextView by LazyFactory2.createLazy { container.findViewById(R.id.f76) }
    private val descText: DescEllipsisTextView by LazyFactory2.createLazy { container.findViewById(R.id.dn3) }
    private val avatar: RemoteImageView by LazyFactory2.createLazy { container.findViewById(R.id.nz) }
    private val actionButton: View by LazyFactory2.createLazy { container.findViewById(R.id.g50) }
    private val ctaButton: View by LazyFactory2.createLazy { container.findViewById(R.id.atm) }
    private val ratingBar: RatingBarView by LazyFactory2.createLazy { container.findViewById(R.id.f88) }
    private val ratingContainer: View by LazyFactory2.createLazy { container.findViewById(R.id.f86) }
    private val ratingLabel: TextView by LazyFactory2.createLazy { container.findViewById(R.id.f84) }
    private val ratingBackground: View by LazyFactory2.createLazy { container.findViewById(R.id.f85) }
    private val tagListView: TagRowLayout by LazyFactory2.createLazy { container.findViewById(R.id.dgf) }
    private val linkView: View by LazyFactory2.createLazy { container.findViewById(R.id.awv) }
    private val ratingStars: View by LazyFactory2.createLazy { container.findViewById(R.id.f87) }
    private val ratingDivider: View by LazyFactory2.createLazy { container.findViewById(R.id.pa) }
    private val labelView: View by LazyFactory2.createLazy { container.findViewById(R.id.f81) }
    /**
     * Set by initialize to the inflated layout. It stays null until then, so a root tap can't be
     * recognised in onClick before initialize.
     */
    var rootView: LinearLayout? = null

    /**
     * Throws NullPointerException when the host has no Aweme at the time aweme is resolved.
     */
    private fun resolveAweme(): Aweme {
        val host = getDependency() as FeedItemHost3
        val aweme = host.aweme
        return aweme!!
    }

    private fun resolveContainer(property: KProperty<*>): View {
        val host = getDependency() as FeedItemHost3
        val notNullView = host.uiContainer.getNotNullView(property)
        return notNullView
    }

    /**
     * Requires the Aweme to carry a raw ad. Its adData is wrapped into the display info that every
     * bind method reads.
     */
    private fun resolveAdInfo(property: KProperty<*>): AdDisplayInfo {
        val adData = aweme.awemeRawAd!!.adData
        val result = AdDisplayInfo(adData)
        return result
    }

    fun bindDesc() {
        val desc = descText
        desc.setText(nativeMaskInfo.label)
        var moreString = aweme.awemeRawAd?.adMoreTextual
        if (moreString == null) {
            moreString = ""
        }
        desc.setMoreString(moreString)
        // Line height is 20dp and the image span shift is 4dp, each converted to int pixels before
        // being applied.
        var dpPx = ResourceResolver6.dpToPx(20.0f)
        val dimPx = PixelConverter.toIntPixels(dpPx)
        desc.setViewLineHeight(dimPx)
        var dpPx2 = ResourceResolver6.dpToPx(4.0f)
        val dimPx2 = PixelConverter.toIntPixels(dpPx2)
        desc.setImageSpanXAxisAdjust(dimPx2)
        // 0 and 8 are View.VISIBLE and View.GONE. The description hides unless StringParser
        // reports the label non-empty.
        val visibility = if (StringParser.isNotEmpty(nativeMaskInfo.label)) 0 else 8
        ViewUtils5.setVisibility(visibility, desc)
    }

    override fun onClick(view: View) {
        val aweme2 = aweme
        var awemeRawAd: AwemeRawAd? = null
        if (aweme2 != null) {
            awemeRawAd = aweme2.awemeRawAd
        }
        if (awemeRawAd != null) {
            val provider = ServiceManager.get().getService(IAdLandPagePreloadService::class.java) as? IAdLandPagePreloadService
            if (provider != null) {
                var channelName: String
                var url: String
                // The two preload checks are independent. With preloadWeb 4 and
                // preloadWebSecondPage 1, the listener is registered twice for the URL built from
                // the cached feed URL and channelName.
                if (awemeRawAd.preloadWeb == 4) {
                    channelName = awemeRawAd.channelName
                    url = ChannelParser.resolveUrl(provider.getCachedUrl("feed") ?: "", channelName)
                    provider.registerListener(url, null)
                }
                if (awemeRawAd.preloadWebSecondPage == 1) {
                    channelName = awemeRawAd.channelName
                    url = ChannelParser.resolveUrl(provider.getCachedUrl("feed") ?: "", channelName)
                    provider.registerListener(url, null)
                }
            }
        }
        // Taps on the inflated root or the CTA only emit a mask event and return, so they never
        // reach openAd.
        val includes = CollectionHelper.listOf(rootView, ctaButton).contains(view)
        if (includes) {
            // In overlay style a CloseEvent is sent whose source is "button" only for the CTA. A
            // root tap gives a null source.
            val config = AdOverlayConfigHelper.isOverlayStyle(aweme)
            if (config) {
                val source = if (view == ctaButton) "button" else null
                val sink = (getDependency() as FeedItemHost3).maskEventSink
                val event = CloseEvent(false, source, 1)
                sink.invoke(event)
            } else {
                val notGoe = MaskEventEnd
                val mSink = (getDependency() as FeedItemHost3).maskEventSink
                mSink.invoke(notGoe)
            }
            return
        }
        // The fragment's simple class name, or null when there is no fragment, is recorded before
        // the ad opens.
        val ads = ServiceManager.get().getService(IFeedAdService::class.java)
        val fragment: Fragment? = host.fragment
        ads.setEnterFrom(fragment?.javaClass?.simpleName)
        val text = view.id
        // Maps the tapped view's id to an open type. For example, avatar gives 11 and the tag list
        // gives 15, and any unmatched id falls back to 0. Branches are tried in order, so on a
        // shared id the first match wins.
        val openType = when (text) {
            actionButton.id -> 3
            avatar.id -> 11
            authorName.id -> 14
            descText.id -> 12
            ratingBackground.id -> 13
            tagListView.id -> 15
            else -> 0
        }
        val resource = ServiceManager.get().getService(IAdOpenHelper::class.java) as IAdOpenHelper
        val context = container.context
        resource.openAd(context, aweme, openType)
    }

    /**
     * Every resolver casts this to FeedItemHost3, the declared type of host.
     */
    override fun getDependency(): Any {
        return host
    }

    companion object Companion

    /**
     * Runs the four bind methods, then the rating rules. The last two visibility steps read the
     * visibilities set just above, so their order matters.
     */
    fun bindAll() {
        bindDesc()
        bindAvatar()
        bindAuthorName()
        bindTags()
        val ratingBgView = ratingBackground
        val appInstall = nativeMaskInfo.appInstall
        // This background visibility is replaced further down by the rule based on label and bar
        // visibility.
        val isBgVisible = (appInstall == null || appInstall.isEmpty()) && nativeMaskInfo.appLike < 4.0f
        ViewUtils5.setVisibility(if (isBgVisible) 0 else 8, ratingBgView)
        val ratingLabelView = ratingLabel
        val isLabelVisible = StringParser.isNotEmpty(nativeMaskInfo.appInstall)
        ViewUtils5.setVisibility(if (isLabelVisible) 0 else 8, ratingLabelView)
        ratingLabelView.text = nativeMaskInfo.appInstall
        val ratingBarView = ratingBar
        // A rating under 4.0 hides the bar, but the rating is still passed to it.
        val isRatingVisible = nativeMaskInfo.appLike >= 4.0f
        ViewUtils5.setVisibility(if (isRatingVisible) 0 else 8, ratingBarView)
        ratingBarView.setRatingProgress(nativeMaskInfo.appLike)
        // Example: appInstall "1M+" with appLike 4.5 shows the label and the bar, so the
        // background and ratingContainer show too. An empty appInstall with 3.0 hides all four.
        val shouldShow = ratingLabel.visibility == 0 || ratingBar.visibility == 0
        ViewUtils5.setVisibility(if (shouldShow) 0 else 8, ratingBgView)
        val stubView = ratingContainer
        val bothShown = ratingLabel.visibility == 0 && ratingBar.visibility == 0
        ViewUtils5.setVisibility(if (bothShown) 0 else 8, stubView)
    }

    fun bindAvatar() {
        val avatarView = avatar
        val primaryUrl = nativeMaskInfo.avatarUrl
        if (primaryUrl != null) {
            ImageLoader10.bindUrl(avatarView, primaryUrl)
        } else {
            // Without an avatarUrl, a fallback drawable from DefaultAvatarResolver is bound
            // instead.
            ImageLoader10.bindResource(avatarView, DefaultAvatarResolver.resolve(2130971891))
        }
        // The avatar is rounded into a circle only when circleAvatar is set and cardType is 1.
        // Otherwise the rounding params are cleared with null.
        val isCircle = nativeMaskInfo.circleAvatar && nativeMaskInfo.cardType == 1
        val cornerRadius = if (isCircle) AvatarRounding.asCircle() else null
        avatarView.hierarchy.setRoundingParams(cornerRadius)
        ViewUtils5.setVisibility(0, avatarView)
    }

    fun bindAuthorName() {
        val nameView = authorName
        val authorName = aweme.getAuthor()
        val nickname = if (authorName != null) authorName.getNickname() else null
        // A null author or nickname shows an empty name, and the view is always made visible.
        nameView.text = if (nickname == null) "" else nickname
        ViewUtils5.setVisibility(0, nameView)
    }

    fun bindTags() {
        val tagsView = tagListView
        val labelsList = nativeMaskInfo.appCategories
        // A null or empty list hides the tags, but a non-null empty list is still passed to
        // setTagList.
        val isEmpty = labelsList == null || labelsList.isEmpty()
        ViewUtils5.setVisibility(if (isEmpty) 8 else 0, tagsView)
        val labels = nativeMaskInfo.appCategories
        if (labels != null) {
            tagsView.setTagList(labels)
        }
    }

    /**
     * Must run before clicks can arrive, since it fills rootView and registers this object as
     * listener.
     */
    override fun initialize() {
        val container = this.container
        // The view findOrInflate returns for these ids becomes rootView, which onClick handles the
        // same way as the CTA.
        val inflated = ExperimentViewStub.findOrInflate(container, null, R.id.hbw, R.id.vs_feed_ad_layout)
        rootView = inflated
        // Clicks reach onClick from these eight views. Root and CTA take the mask path, and the
        // other six map to open types 3, 11, 14, 12, 13 and 15.
        val clickableViews = CollectionHelper.listOf(
            inflated,
            ctaButton,
            actionButton,
            avatar,
            authorName,
            descText,
            ratingBackground,
            tagListView
        )
        for (clickableView in clickableViews) {
            ViewUtils5.bindClick(this, clickableView)
        }
    }
}
