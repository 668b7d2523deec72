/*
 * Shows a referral feed banner inflated from a ViewStub, and hides the four decor views passed in
 * while it is shown. bindBanner resets any previous state, inflates and looks up the views once
 * and sizes them with adjustLayout. It then fills text, buttons, card color and images from the
 * picture at the given position of the cached banner, storing resolved local image paths back on
 * that picture. hideAll and isShowing track visibility, and onClose re-runs layout before queuing
 * a banner task.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.lambdas.BannerCloseClickListener
import app.lambdas.BannerTaskRunnable
import com.bytedance.touchpoint.api.model.FeedButton
import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS276S0300000_30
import java.util.LinkedHashMap

class ReferralBannerView : BannerViewHost {
    /**
     * Decor views from bindBanner; they are hidden while the banner shows and made visible again
     * by hideAll.
     */
    var leftDecorView:View?=null
    var rightDecorView:View?=null
    var topDecorView:View?=null
    var bottomDecorView:View?=null

    var bannerLayout: LinearLayout? = null
    var contentLayout: LinearLayout?=null
    var iconView: ImageView? = null
    var titleText: TuxTextView? = null
    var backgroundView: DraweeImageView? = null
    var coverView: DraweeImageView?=null
    var subtitleText: TuxTextView? = null
    var descriptionView: TuxTextView? = null
    var mainActionButton: TuxButton? = null
    var notInterestButton: TuxButton? = null
    var bottomLayout: FrameLayout? = null
    var rootView: View? = null

    var banner: ReferralFeedBanner? = null
    var context: Context?=null
    /** 记录封面视图是否已缩小过 */
    var lottieSized: Boolean = false
    /**
     * Index into the banner's ecReferralFeedPictures, set from bindBanner's textPosition; it stays
     * -1 until the first bind.
     */
    var picturePosition:Int=-1

    @SuppressLint("ClickableViewAccessibility")
    override fun bindBanner(
        stub: ViewStub,
        bannerId: String?,
        context: Context?,
        textPosition: Int,
        leftDecorView: View?,
        rightDecorView: View?,
        topDecorView: View?,
        bottomDecorView: View?,
        pageKey: String?
    ) {
        // Reset comes first, so a null context ends the call with the banner hidden and the decor
        // views shown.
        hideAll()
        this.context=context?:return
        stub.layoutResource = R.layout.fw7

        this.leftDecorView=leftDecorView
        this.rightDecorView=rightDecorView
        this.topDecorView=topDecorView
        this.bottomDecorView=bottomDecorView
        this.picturePosition=textPosition

        // A ViewStub can be inflated only once, so views are inflated and looked up on the first
        // bind only; later binds just make the existing root visible.
        if (rootView == null) {
            rootView = stub.inflate()

            // Returning true consumes every touch and long press on the root, so they are not
            // passed on to views underneath.
            rootView?.setOnTouchListener { _, _ -> true }
            // 给根视图设置长按事件
            rootView?.setOnLongClickListener { true }
            
            rootView?.let { root ->
                bannerLayout = root.findViewById(R.id.d3i)
                contentLayout = root.findViewById(R.id.mt2)
                titleText = root.findViewById(R.id.znl)
                subtitleText = root.findViewById(R.id.zka)
                iconView = root.findViewById(R.id.x62)
                coverView = root.findViewById(R.id.g2b)
                backgroundView = root.findViewById(R.id.g2t)

                descriptionView = root.findViewById(R.id.znk)
                notInterestButton = root.findViewById(R.id.cgm)
                mainActionButton = root.findViewById(R.id.cfy)
                root.findViewById<View>(R.id.mqr)
                
                bottomLayout = root.findViewById(R.id.c7e)
                (IncentiveManagerHolder.getCachedTask(0) as ViewAttachTask?)?.attachView(mainActionButton)
                (IncentiveManagerHolder.getCachedTask(0) as ViewAttachTask?)?.attachView(notInterestButton)
            }
            if (this.context!=null){
                adjustLayout(this.context!!)
            }
        } else {
            rootView?.visibility = View.VISIBLE
        }
        val c=PageCacheUtils.getCache(pageKey)
        // An unknown bannerId, a null picture list or a position outside it (such as the default
        // -1) returns here with the root visible but no content bound.
        val banner=c.findBanner(bannerId)?:return
        this.banner=banner
        PageCacheUtils.getCache(pageKey)

        val ps=banner.ecReferralFeedPictures?:return
        val p=ps.getOrNull(picturePosition)?:return

        ioTask(AwS276S0300000_30(this, context, p, 2))

        titleText?.text = p.title?.text
        titleText?.setTextColor(ColorUtils.parseColor(p.title?.color))

        subtitleText?.text = p.subtitle?.text
        subtitleText?.setTextColor(ColorUtils.parseColor(p.subtitle?.color))

        bindButton(context, notInterestButton, p.btnNotInterest, pageKey, banner)
        bindButton(context, mainActionButton, p.btnMainAction, pageKey, banner)

        descriptionView?.text = p.description?.text
        descriptionView?.setTextColor(ColorUtils.parseColor(p.description?.color))
        val cardBgColor = p.cardBgColor ?: ""
        // The card gets a 12 dp rounded background only when a color is given; otherwise it keeps
        // its existing background.
        if (cardBgColor.isNotEmpty()){
            bannerLayout?.let {
                val background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = ScreenUtils.dpToPx(12f, context) // 圆角半径
                    setColor(ColorUtils.parseColor(cardBgColor)) // 背景颜色
                }
                it.background=background
            }
        }

        // The resolved path is written back so later binds skip the lookup; an unresolved url
        // stores an empty string, which loadCoverImage skips and the next bind retries.
        var localFile=p.localBackgroundImage
        if (localFile.isNullOrEmpty()){
            val backUrl=p.backgroundImage
            if (backUrl!=null){
                localFile = PageCacheUtils.getCache(pageKey).resolveImageUrl(backUrl) ?: ""
                p.localBackgroundImage =localFile
            }
        }
        loadCoverImage(backgroundView, localFile)

        localFile=p.localCoverImage
        if (localFile.isNullOrEmpty()){
            val coverImg=p.coverImage
            if (coverImg!=null){
                localFile = PageCacheUtils.getCache(pageKey).resolveImageUrl(coverImg) ?: ""
                p.localCoverImage =localFile
            }
        }
        loadCoverImage(coverView, localFile)

        // Exposure is reported for the left and right decor views before all four are hidden.
        ecTouchPointService?.reportExposure(this.leftDecorView, ExposureScene.RISK_TOKEN_V_UG_REFER_EC)
        ecTouchPointService?.reportExposure(this.rightDecorView, ExposureScene.RISK_TOKEN_V_UG_REFER_EC)

        this@ReferralBannerView.leftDecorView?.setVisibility(View.GONE)
        this@ReferralBannerView.topDecorView?.setVisibility(View.GONE)
        this@ReferralBannerView.bottomDecorView?.setVisibility(View.GONE)
        this@ReferralBannerView.rightDecorView?.setVisibility(View.GONE)
    }
    /**
     * Content starts below the status bar plus a 58 dp gap, vertical padding depends on the height
     * left, and the cover shrinks at most once.
     */
    fun adjustLayout(parent:Context){
        val realScreenHeight = parent.resources?.displayMetrics?.heightPixels?:return
        val statusBar=ScreenUtils.getStatusBarHeight(parent) + 0f
        val topMargin=ScreenUtils.dpToPx(58f, parent)
        val screenHeight = ScreenUtils.pxToDp(realScreenHeight-statusBar-topMargin, parent)
        // The remaining height in dp picks the padding: for example, 300 dp left gives 16 dp at
        // top and bottom, while 640 dp gives 32 dp.
        val padding=(if (screenHeight <= 360) 16 else 32).dp2px().roundPx()
        val contentParams = contentLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        contentParams?.topMargin=(statusBar+topMargin).toInt()
        contentLayout?.layoutParams = contentParams
        bannerLayout?.setPadding(bannerLayout?.paddingLeft?:0, padding ,bannerLayout?.paddingRight?:0, padding)
        // Heights are 0 before the first layout pass, so this branch and the cover shrink below
        // only act when adjustLayout runs on an already laid-out view, as from onClose.
        if ((rootView?.height?:0)>=realScreenHeight){
            // 根视图占满屏幕时增大底部布局的 marginBottom
            val bottomParams = bottomLayout?.layoutParams as? ViewGroup.MarginLayoutParams
            bottomParams?.bottomMargin=49.dp2px().roundPx()
            "set bottom up bottomMargin: ${bottomParams?.bottomMargin}"
            bottomLayout?.layoutParams = bottomParams
        }
        // 封面视图只缩小一次，宽高各取 0.75
        if (!lottieSized) {
            coverView?.let {
                val width = it.width
                val height = it.height
                // A zero width or height means the cover is not measured yet, so the shrink waits
                // for a later call; it also needs EnableStrategy enabled. For example, 400 by 300
                // px becomes 300 by 225 px, and the title is limited to two lines.
                if (width * height != 0 && EnableStrategy.isEnabled()) {
                    val layoutParams = it.layoutParams
                    val w: Int = (width * 0.75).toInt()
                    val h: Int = (height * 0.75).toInt()
                    layoutParams.width = w
                    layoutParams.height = h
                    it.layoutParams = layoutParams
                    titleText?.maxLines = 2
                    lottieSized = true
                }
            }
        }
    }
    /**
     * A null view or missing button data leaves the button untouched.
     */
    fun bindButton(context: Context, button: TuxButton?, feedButton: FeedButton?, pageKey: String?, banner: ReferralFeedBanner?) {
        if (button == null || feedButton == null) return
        button.setText(feedButton.content.text)
        button.setTextColor(ColorUtils.parseColor(feedButton.content.color))
        val bgColor = feedButton.bgColor ?: ""
        if (bgColor.isNotEmpty()){
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = ScreenUtils.dpToPx(8f, context) // 圆角半径
                setColor(ColorUtils.parseColor(bgColor)) // 背景颜色
            }
            button.background=background
        }
        // "close" and "url" each get their own click listener; any other action sets no listener
        // here.
        if (feedButton.buttonAction=="close"){
            button.setOnClickListener(BannerCloseClickListener(this, banner, pageKey, 0))
        }
        else if (feedButton.buttonAction=="url" ){
            button.setOnClickListener(BannerUrlClickListener(this, banner, context, feedButton, pageKey))
        }
    }
    override fun hideAll(){
        rootView?.setVisibility(View.GONE)
        leftDecorView?.setVisibility(View.VISIBLE)
        topDecorView?.setVisibility(View.VISIBLE)
        bottomDecorView?.setVisibility(View.VISIBLE)
        rightDecorView?.setVisibility(View.VISIBLE)
    }
    override fun onClose() {
        // Re-runs layout with the stored context, then queues a BannerTaskRunnable for the bound
        // banner; without a prior bind, only the log runs.
        context?.let { adjustLayout(it) }
        banner?.let { TaskExecutor.execute(BannerTaskRunnable(2, it, 0)) }
        Wrapper.log(8, LinkedHashMap(), null, null, null, "")
    }

    override fun onDetach() {
    }

    override fun isShowing(): Boolean {
        // True only when the root has been inflated and is VISIBLE; GONE or INVISIBLE count as not
        // showing.
        val root = rootView
        return root != null && root.visibility==View.VISIBLE
    }
    companion object {
        @JvmStatic
        fun loadCoverImage(imageView: DraweeImageView?, src: String?) {
            if (imageView==null || src.isNullOrEmpty())return
            IncentiveManagerHolder.imageLoader()?.loadImage(LocalFile(src), imageView, "ECReferralManager", null)
        }
    }
}
