/*
 * Supplies the Spark WebView title bar for article mode. createTitleView inflates a TuxNavBar with
 * back, close-all and more icons, and the overridden setters then update that bar. onAttachContext
 * must run before copyLink or openInOtherBrowser: both read the current page URL from the stored
 * SparkContext and need the SparkActivity for the clipboard, the toast and the browser launch.
 * setTitle stores the title that setSubTitle checks, and both write into one lazily created
 * NavTitle.
 */
package app.ui

import app.listener.ActionClickListener
import app.listener.CloseAllClickListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bytedance.bpea.basics.findCert
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.services.ArticleModeService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Custom TitleBar for Article Detail Mode in Spark WebView.
 */
class ArticleTitleBarPresenter(
    val info: ArticleTitleBarInfo
) : SparkTitleBarBase() {

    val aweme: Aweme = info.aweme
    var sparkContext: SparkContext? = null
    var sparkActivity: SparkActivity? = null
    var navBar: TuxNavBar? = null

    /**
     * Null when the aweme has no photo-mode info or no image list; otherwise it is the number of
     * images. Like the fields around it, it is read once at construction.
     */
    val imageCount: Int? = aweme.photoModeImageInfo?.imageList?.size
    val requestId: String? = aweme.requestId
    val musicSource: String? = MusicSourceHelper.getSource(aweme)
    val authorUid: String? = getAuthorUid(aweme)
    val awemeId: String? = aweme.aid
    var title: String? = null
    /**
     * The NavTitle is created on the first getValue, and every later call returns that same
     * object. So setTitle and setSubTitle each change one field and push it back without wiping
     * the other.
     */
    val navTitleHolder: Deferred2 = LazyFactory2.createLazy { NavTitle() }

    /**
     * Copies the URL now loaded in the WebView, not info.url, so the copy follows any navigation
     * inside the page. Without an activity the clipboard manager passed on is null and no toast
     * appears, but the click is still logged.
     */
    fun copyLink() {
        val webView = SparkWebViewHelper.getWebKitView(sparkContext)
        val articleUrl = webView?.url

        val activity = sparkActivity
        val clipboard = (if (activity != null) ViewUtils5.getSystemService(activity, "clipboard") else null) as ClipboardManager?
        val clip = ClipData.newPlainText(articleUrl, articleUrl)
        ClipboardHelper.setPrimaryClip(clipboard, clip, findCert("bpea-article_3d_party_webpage", 1476399124))

        sparkActivity?.let { a ->
            val toast = ToastBuilder6(a)
            toast.setText(R.string.fg3)
            toast.show()
        }

        ArticleModeService.getArticleLoggingService().logClickCopyLink()
    }

    /**
     * Builds an ACTION_VIEW intent for the WebView's current URL. It starts that intent only when
     * the WebView, a non-empty URL and the activity are all present. Whether or not anything is
     * launched, info.onOpenInBrowser and the log call always run.
     */
    fun openInOtherBrowser() {
        val browserIntent = Intent()
        browserIntent.action = "android.intent.action.VIEW"
        val webView = SparkWebViewHelper.getWebKitView(sparkContext)
        if (webView != null) {
            val url = webView.url
            if (!url.isNullOrEmpty()) {
                browserIntent.data = UriProtector.parse(url)
                val uri: Uri = UriProtector.parse(url)
                val intent = Intent("android.intent.action.VIEW", uri)
                val activity = sparkActivity
                if (activity != null) {
                    RouterPageMonitor.getDispatcher()
                        .dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
                    IntentHelper.prepare(intent, activity)
                    ActivityStarter.startActivity(
                        activity, intent,
                        StartToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYYnH2SWQLUUeOXqNSZIUPG6HAPnadXM8mLHw1lTeHcslaH0=", null)
                    )
                }
            }
        }
        info.onOpenInBrowser()
        // The log records the original info.url, not the page URL that was just opened.
        ArticleModeService.getArticleLoggingService().logClickOpenOtherBrowser(info.url, awemeId)
    }

    companion object {
        // Hosts for which no subtitle is shown
        val TRUSTED_DOMAINS = ListUtils16.listOf(
            "portal-one.example", "media-two.example", "api-three.example",
            "gateway-four.example", "edge-five.example", "assets-six.example",
            "storage-seven.example", "main-site.example", "mirror-eight.example"
        )
    }

    /**
     * All three icons are added disabled, and then setActionsEnabled(true) is called on the bar.
     * The tags back_btn, close_all_btn and more are the keys that the other methods pass to
     * findActionView, so renaming a tag breaks those lookups.
     */
    override fun createTitleView(context: Context): View {
        val view = ViewUtils5.inflate(R.layout.nz, ViewUtils5.getInflater(context), null)
        view.minimumHeight = DpConverter2.toPx(52).let { DimensionUtils2.toDimen(it) }
        val navBar = view.findViewById<TuxNavBar>(R.id.ofp)
        this.navBar = navBar

        val builder = ModelBuilder()
        val iconEnabledDesc = TuxIconConfig()
        iconEnabledDesc.initDefaults()
        iconEnabledDesc.iconResId = R.raw.icon_arrow_left_ltr
        iconEnabledDesc.tag = "back_btn"
        iconEnabledDesc.enabled = false
        builder.addHeaders(iconEnabledDesc)
        val closeIcon = TuxIconConfig()
        closeIcon.initDefaults()
        closeIcon.iconResId = R.raw.icon_x_mark
        closeIcon.tag = "close_all_btn"
        closeIcon.enabled = false
        builder.addHeaders(closeIcon)
        val moreIcon = TuxIconConfig()
        moreIcon.initDefaults()
        moreIcon.iconResId = R.raw.icon_ellipsis_horizontal
        moreIcon.tag = "more"
        moreIcon.enabled = false
        builder.addFooters(moreIcon)

        navBar?.setNavActions(builder)
        navBar?.setActionsEnabled(true)

        return view
    }

    /**
     * Visibility 4 is View.INVISIBLE, so the more button keeps its space while hidden. setSubTitle
     * makes it visible once a subtitle is shown.
     */
    override fun bindMoreMenu(more: HeaderActionType) {
        VisibilityUtils.setVisibility(4, navBar?.findActionView("more"))

        navBar?.findActionView("more")?.let { it ->
            ViewUtils5.setOnClickListener(ActionClickListener(this, 164), it)
        }
    }

    /**
     * Nothing happens until setTitle has stored a non-empty title, so a subtitle sent before the
     * title is dropped. A URL with a null or empty host skips the list check and is shown.
     */
    override fun setSubTitle(url: String?) {
        if (title.isNullOrEmpty() || url.isNullOrEmpty()) return

        val host = UriProtector.parse(url).host
        if (!host.isNullOrEmpty()) {
            // A host is matched exactly or as a subdomain. For example, news.main-site.example
            // ends with ".main-site.example" and returns early, while othermain-site.example
            // matches neither test and gets the subtitle.
            for (domain in TRUSTED_DOMAINS) {
                if (host == domain || host.endsWith(".$domain")) {
                    return
                }
            }
        }

        val titleBar = navTitleHolder.getValue() as NavTitle
        titleBar.subtitle = url
        navBar?.setNavTitle(titleBar)
        VisibilityUtils.setVisibility(0, navBar?.findActionView("more"))
    }

    override fun setBackClickListener(listener: View.OnClickListener) {

    }

    /**
     * This needs createTitleView to have run first; while navBar is null the listener is silently
     * not attached.
     */
    override fun setCloseAllClickListener(l: View.OnClickListener?) {
        navBar?.findActionView("close_all_btn")?.let {
            ViewUtils5.setOnClickListener(CloseAllClickListener(l, this, 38), it)
        }
    }

    override fun setCloseAllVisible(visible: Boolean) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden close button takes no layout space.
        VisibilityUtils.setVisibility(if (visible) 0 else 8, navBar?.findActionView("close_all_btn"))
    }

    override fun setNavVisible(visible: Boolean) {
        VisibilityUtils.setVisibility(if (visible) 0 else 8, navBar)
    }

    /**
     * The activity is kept only if the container is a SparkActivity. Any other container leaves it
     * null, which skips the toast and the browser launch.
     */
    override fun onAttachContext(context: SparkContext) {
        sparkContext = context
        val activity = context.getContainer()
        sparkActivity = if (activity is SparkActivity) activity else null
    }

    override fun setNavBarColor(color: Int) {}

    /**
     * The title is kept in this.title for setSubTitle's check and also written into the shared
     * NavTitle, which is then pushed to the bar.
     */
    override fun setTitle(title: String?) {
        this.title = title
        val titleBar = navTitleHolder.getValue() as NavTitle
        titleBar.title = title
        navBar?.setNavTitle(titleBar)
    }

    override fun setTitleColor(color: Int) {}
}
