/*
 * Builds and drives a web-container title bar on top of a TuxNavBar. createTitleView inflates the
 * layout, keeps the nav bar and separator views, and registers two header icons (back, close-all)
 * and three footer icons (report, more, share), each marked with a tag. The setters then find
 * those icons by tag to show or hide them, attach click handlers, or push title text. Call
 * onAttachContext before createTitleView so the container id can be parsed, and call
 * createTitleView before the setters, because every setter uses safe calls and does nothing while
 * navBar is null.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.EventBus

class NavBarPresenter2 : SparkTitleBarBase() {
    /**
     * Set only in createTitleView, so until then every nav bar call in this class is skipped.
     */
    var navBar: TuxNavBar? = null
    var sparkContext: SparkContext? = null
    var separateLineView: View? = null
    /**
     * One shared NavTitle holds both title and subtitle, so setting one keeps the other when the
     * whole object is sent again.
     */
    var navTitleData: NavTitle? = null
    var eventSubscriber: NavEventSubscriber? = null

    /**
     * Each tag is given to an icon config in createTitleView and looked up again by findViewByTag
     * in the setters, so these fields keep both sides matched.
     */
    val backTag = "back_btn"
    val closeAllTag = "close_all_btn"
    val reportTag = "report_normal"
    val moreTag = "more"
    val shareTag = "share"

    override fun onAttachContext(context: SparkContext?) {
        // The stored context's containerId is parsed in createTitleView and setNavType; with no
        // context, orEmpty passes an empty id to SchemeParams.
        sparkContext = context
    }

    // The spannable text is shown in the subtitle slot of the nav bar.
    override fun setSpannableTitle(spannable: SpannableString?) {
        // Created lazily on first use; later calls change this same object and resend it, so an
        // earlier title survives a subtitle update.
        if (navTitleData == null) {
            navTitleData = NavTitle()
        }
        navTitleData?.let {
            it.subtitle = spannable
            navBar?.setNavTitle(it)
        }
    }

    override fun setSubTitle(subTitle: String?) {
        if (navTitleData == null) {
            navTitleData = NavTitle()
        }
        navTitleData?.let {
            // This writes the same subtitle field as setSpannableTitle, so whichever call runs
            // last decides what is shown.
            it.subtitle = subTitle
            navBar?.setNavTitle(it)
        }
    }

    override fun setTitle(title: String?) {
        if (navTitleData == null) {
            navTitleData = NavTitle()
        }
        navTitleData?.let {
            it.title = title
            navBar?.setNavTitle(it)
        }
    }

    override fun setTitleColor(color: Int) {
    }

    override fun setNavBarColor(color: Int) {
        navBar?.setNavBackground(color)
    }

    override fun release() {
        eventSubscriber?.let {
            // The subscriber is handed to the default EventBus and then dropped, so a second
            // release skips the bus call.
            EventBus.getDefault().LJJI(it)
        }
        eventSubscriber = null
    }

    override fun setNavVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        VisibilityUtils.setVisibility(if (isVisible) View.VISIBLE else View.GONE, navBar)
    }

    override fun setCloseAllVisible(isVisible: Boolean) {
        VisibilityUtils.setVisibility(if (isVisible) View.VISIBLE else View.GONE, navBar?.findViewByTag(closeAllTag))
    }

    override fun setBackVisible(isVisible: Boolean) {
        VisibilityUtils.setVisibility(if (isVisible) View.VISIBLE else View.GONE, navBar?.findViewByTag(backTag))
    }

    override fun setNavType(type: NavBarType) {
        when (type) {
            NavBarType.TYPE_NONE -> {
                // Only the report icon is hidden here; the more and share icons keep their current
                // visibility.
                VisibilityUtils.setVisibility(View.GONE, navBar?.findViewByTag(reportTag))
            }
            NavBarType.TYPE_REPORT -> {
                // The report settings come from query parameters parsed out of the container id.
                val cachedParam = sparkContext?.containerId.orEmpty()
                val params = SchemeParams.fromContainerId(cachedParam)
                val awemeId = params["aweme_id"]
                val legacyReport = params["legacy_report"]
                val reportType = params["report_type"]

                val aweme =
                    pluggableSpi(IAwemeService::class.java)?.getAwemeById(awemeId)
                // show_report must equal "1" exactly, and the aweme lookup must return an item.
                val showReport = params["show_report"] == "1" && aweme != null

                // The legacy flag forces the aweme report flow.
                val showReportType = if (legacyReport == "1") true else showReport

                // For example, show_report "1", a found aweme, and an empty report_type give true
                // and the compliance dialog; any non-empty report_type falls back to
                // AdReportHelper.
                val enable = !TextChecks.isNotEmpty(reportType) && showReportType
                if (enable) {
                    navBar?.findViewByTag(reportTag)?.let { view ->
                        ViewUtils.setOnClickListener(View.OnClickListener {
                            // apply runs only when aweme is non-null, so with no aweme this click
                            // does nothing.
                            aweme?.apply {
                                val reportDialog =
                                    ComplianceServiceProvider.getAdService().createReportDialog(
                                        LynxViewFactory.currentContext(),
                                        this, "page_live"
                                    )
                                // These extras are written after the dialog is created but before
                                // show is called.
                                aweme.adReportLogExtra["token_origin"] = "full_ad_head"
                                aweme.adReportLogExtra["token_target"] = "more_button"
                                aweme.adReportLogExtra["comment_id"] = "undefined"
                                reportDialog.setAdReportDialogListener(object :
                                    AdReportDialogListener {
                                    override fun isDialogShowed(): Boolean {
                                        return true
                                    }
                                })
                                reportDialog.show(
                                    EnterFrom.CARD,
                                    "more_button", "ad_report_router", false
                                )
                            }
                        }, view)
                    }
                } else {
                    // The fallback resolves the activity from the current Lynx context and opens
                    // the generic report helper.
                    navBar?.findViewByTag(reportTag)?.let { view ->
                        ViewUtils.setOnClickListener(View.OnClickListener {
                            AdReportHelper.showReport(
                                WebProxyActivity.findActivity(
                                    LynxViewFactory.currentContext()
                                )
                            )
                        }, view)
                    }
                }

                // The report icon is made visible in both branches, after its click handler is
                // attached.
                VisibilityUtils.setVisibility(View.VISIBLE, navBar?.findViewByTag(reportTag))
            }
            NavBarType.TYPE_SHARE -> {
                VisibilityUtils.setVisibility(View.VISIBLE, navBar?.findViewByTag(shareTag))
                // The share click only logs a mob event and opens nothing.
                navBar?.findViewByTag(shareTag)?.let { view ->
                    ViewUtils.setOnClickListener(View.OnClickListener {
                        mob("full_ad_head_click", "full_top_host_link", "share")
                    }, view)
                }
            }
            NavBarType.TYPE_MORE -> {
                // The more icon is shown, but no click handler is attached to it here.
                VisibilityUtils.setVisibility(View.VISIBLE, navBar?.findViewByTag(moreTag))
            }
            else -> {
                VisibilityUtils.setVisibility(View.GONE, navBar?.findViewByTag(reportTag))
            }
        }
    }

    override fun setBackClickListener(onBackClickListener: View.OnClickListener?) {
        navBar?.findViewByTag(backTag)?.let {
            ViewUtils.setOnClickListener(onBackClickListener, it)
        }
    }

    override fun setCloseAllClickListener(onCloseAllClickListener: View.OnClickListener?) {
        navBar?.findViewByTag(closeAllTag)?.let { view ->
            ViewUtils.setOnClickListener(View.OnClickListener {
                // The caller's listener runs first and the event is logged afterwards, so logging
                // still happens when the listener is null.
                onCloseAllClickListener?.onClick(it)
                LogUtil.mob("full_ad_head_click", "link_intro", "click_x", "full_ad", "")
            }, view)
        }
    }

    override fun createTitleView(context: Context?): View? {
        // The layout is inflated with no parent, and its minimum height is set to 52 dp converted
        // to pixels.
        val rootView = ViewUtils.inflate(R.layout.fen, ViewUtils.getLayoutInflater(context), null).apply {
            minimumHeight = PixelUtils.round(DpConverter2.toPx(52))
            navBar = findViewById(R.id.ofp)
            separateLineView = findViewById<View>(R.id.m67)
        }.apply {
            // The separator is shown only when show_separate_line is exactly "1"; any other value
            // or a missing key hides it.
            val config = sparkContext?.containerId.orEmpty()
            val cachedParams = SchemeParams.fromContainerId(config)
            separateLineView?.let {
                val separate = cachedParams["show_separate_line"] == "1"
                ViewUtils.applyVisibility(if (separate) View.VISIBLE else View.GONE, it)
            }
        }

        ModelBuilder().apply {
            addHeaders(TuxIconConfig().apply { applyDefaults(); iconRes = R.raw.icon_arrow_left_ltr; tag = backTag })
            addHeaders(TuxIconConfig().apply {
                // Close-all, report, more and share are built with enabled = false, while back
                // keeps the defaults from applyDefaults.
                applyDefaults(); iconRes = R.raw.icon_x_mark; tag = closeAllTag; enabled = false
            })

            addFooters(TuxIconConfig().apply {
                applyDefaults(); iconRes = R.raw.icon_flag; tag = reportTag; enabled = false
            })

            addFooters(TuxIconConfig().apply {
                applyDefaults(); iconRes = R.raw.icon_ellipsis_horizontal; tag = moreTag; enabled = false
            })
            addFooters(TuxIconConfig().apply {
                applyDefaults(); iconRes = R.raw.icon_arrow_turn_up_right; tag = shareTag; enabled = false
            })

            // The tagged icons can be found by findViewByTag only after this model is pushed to
            // the nav bar.
            navBar?.setNavActions(this)

        }
        // The inflated root is returned, so the nav bar and the separator line stay together.
        return rootView
    }
}
