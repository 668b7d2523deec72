package app.ui

import Y.DelayedRunnable
import Y.HideAnimRunnable
import Y.ShowAnimRunnable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentResponse
import com.ss.android.ugc.aweme.comment.model.CommentSurpriseStruct
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS30S0500000_11
import kotlin.jvm.internal.AwS40S0500000_24
import kotlin.jvm.internal.AwS551S0100000_24

class LongPressEmojiDialog(
    val rContext: Context,
    val fragment: Fragment,
    val aweme: Aweme,
    val enterFrom: String,
    val location: IntArray,
) : BaseDialog4(rContext, 0), CommentInputHost, View.OnTouchListener,
    ConfigChangeListener3, ViewModelHost {
    var pendingRects: List<RectF>? = null
    var hitRects: List<RectF>? = null

    private val emojis: MutableList<CommentPersonalizedEmoji> = ArrayList()

    private val commentPublishViewModel: Lazy<Any?> = run {
        val viewModelClass = CommentPublishViewModel::class
        val keyProducer = AwS551S0100000_24(viewModelClass, 4)
        val factoryProducer = AFwS257S0000000_24.`get$arr$`(0)
        if (ViewModelFactorySwitch.isEnabled()) {
            lazy(AwS40S0500000_24(fragment, viewModelClass, keyProducer, factoryProducer, null, 43))
        } else {
            lazy(AwS30S0500000_11(fragment, viewModelClass, keyProducer, factoryProducer, null, 6))
        }
    }

    var mHighLightIndex = -1

    private val emojiSize = DimensionUtils2.toPx(DpConverter2.toFloatDp(8))
    private val marginHorizontal = DimensionUtils2.toPx(DpConverter2.toFloatDp(8))
    private val cutoutHeight: Int = DimensionUtils2.toPx(DpConverter2.toFloatDp(20))
    private val marginVertical =
        (DimensionUtils2.toPx(DpConverter2.toFloatDp(40)) - DimensionUtils2.toPx(
            DpConverter2.toFloatDp(32)
        )) / 2

    private val rightWidth: Lazy<Any?> = lazy(AwS551S0100000_24(this, 2354))
    private val initHeight: Lazy<Any?> = lazy(AwS551S0100000_24(this, 2356))
    private val leftWidth: Lazy<Any?> = lazy(AwS551S0100000_24(this, 2355))
    private val centerHeight: Lazy<Any?> = lazy(AwS551S0100000_24(this, 2353))
    private val useShorterSide: Lazy<Any?> = lazy(AwS551S0100000_24(this, 2357))

    private val hideAnim = DelayedRunnable(this, 157)
    private val showAnim = DelayedRunnable(this, 158)

    lateinit var mContentView: View

    lateinit var mEmojiContainer: LinearLayout

    private val commentManager: CommentInputManager?

    init {
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setDimAmount(0.3f)
            val params = window.attributes
            if (params != null) {
                params.gravity =
                    if (RtlUtils6.isRtl()) Gravity.START or Gravity.TOP else Gravity.END or Gravity.TOP
                if (useShorterSide.value as Boolean) {
                    val screenWidth = ViewVisibility4.screenWidth(rContext)
                    val screenHeight = ViewVisibility4.screenHeight(rContext)
                    val width =
                        if (screenWidth > screenHeight) screenHeight else screenWidth
                    params.x = (if (RtlUtils6.isRtl()) (leftWidth.value as Number).toInt()
                    else width - (rightWidth.value as Number).toInt()) - marginHorizontal
                    val statusBarHeight = ViewVisibility4.statusBarHeight(window.context)
                    params.y = getInitHeight() - statusBarHeight - cutoutHeight - marginVertical
                } else {
                    val statusBarHeight = ViewVisibility4.statusBarHeight(window.context)
                    val screenWidth = ViewVisibility4.screenWidth(rContext)
                    ViewVisibility4.screenHeight(rContext)
                    params.x = (if (RtlUtils6.isRtl()) (leftWidth.value as Number).toInt()
                    else screenWidth - (rightWidth.value as Number).toInt()) + statusBarHeight
                    params.y = getInitHeight() - statusBarHeight - cutoutHeight - marginVertical
                }
            }
        }

        val contentView: View = ViewUtils5.inflate(R.layout.a1b, ViewUtils5.createRoot(rContext), null)
        mContentView = contentView
        mEmojiContainer = contentView.findViewById(R.id.kpo)
        CommentPersonalizedEmojiManager.getEmojisFor(aweme).forEachIndexed { index, item ->
            if (index < 4) {
                emojis.add(item)
                val view = item.emoji ?: ""
                val emojiView = PrefetchTipView(rContext)
                "bindEmoji $view"
                emojiView.textView.text = view
                mEmojiContainer.addView(emojiView)
                // Let the enlarged emoji draw outside its parents
                var parent: View = emojiView.textView
                while (parent.parent is ViewGroup) {
                    parent = parent.parent as ViewGroup
                    parent.clipChildren = false
                    parent.clipToPadding = false
                }
            }
        }
        mEmojiContainer.setOnTouchListener(this)
        if (mEmojiContainer.parent != null) {
            HandlerHook.viewPost(mEmojiContainer, hideAnim)
            HandlerHook.viewPost(mEmojiContainer, showAnim)
        }
        setContentView(mContentView)
        commentManager = if (!IMCommentAbTest.isEnabled()) {
            CommentInputManager(fragment, this)
        } else {
            null
        }
        fragment.activity?.let {
            ConfigurationObserverRegistry.registerOnConfigurationChangedListener(it.hashCode(), this)
        }
    }

    private val centerWidth: Lazy<Any?> = lazy(AFwS202S0000000_24.`get$arr$`(428))

    private val mStoreOwner: Lazy<Any?> = lazy(AwS551S0100000_24(this, 2365))

    private val mScopeOwner: SearchTreeEntry =
        AbilityScope.create(fragment, null)

    fun getInitHeight(): Int {
        return (initHeight.value as Number).toInt()
    }

    fun dismissIfAlive() {
        val activity: Activity? = TuxDialogHelper.findActivity(rContext)
        if (activity == null || activity.isFinishing) {
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            ViewUtils5.logError(e)
        }
    }

    override fun dismiss() {
        HandlerHook.viewRemoveCallbacks(mEmojiContainer, hideAnim)
        HandlerHook.viewRemoveCallbacks(mEmojiContainer, showAnim)
        val hideScaleX =
            InterpolatorFactory3.createSpring(mContentView, SpringAnim.SCALE_X, 0.3f)
        hideScaleX.toFloat(1.0f)
        val hideScaleY =
            InterpolatorFactory3.createSpring(mContentView, SpringAnim.SCALE_Y, 0.3f)
        hideScaleY.toFloat(1.0f)
        val objectAnimator = ObjectAnimator.ofFloat(
            mContentView, "alpha", 1f, 0f
        )
        objectAnimator.setInterpolator(LinearInterpolator())
        objectAnimator.setDuration(150L)
        if (mContentView.parent != null) HandlerHook.viewPost(
            mContentView,
            HideAnimRunnable(
                objectAnimator,
                hideScaleX,
                hideScaleY,
                this,
                10
            )
        )
    }

    private fun superDismiss() {
        super.dismiss()
    }

    fun showWithAnimation(isExpand: Boolean) {
        // show() goes through the API hook dispatcher, which may take over the call
        val extraData = HookExtraData(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaM6bNaTo/2Oa3m2KR30HSuaSWhPEtxToLzvDhcCIrWXAeow==",
            null
        )
        val dispatcher = HookDispatcher()
        val args = arrayOf<Any?>()
        val methodInfo = HookMethodInfo(false, "()V", extraData)
        if (dispatcher.preInvoke(
                300000, "androidx/appcompat/app/AppCompatDialog", "show", this, args, "void", methodInfo
            ).intercepted
        ) {
            dispatcher.postInvoke(
                300000, "androidx/appcompat/app/AppCompatDialog", "show", null, args, this, methodInfo, false
            )
        } else {
            super.show()
            dispatcher.postInvoke(
                300000, "androidx/appcompat/app/AppCompatDialog", "show", null, args, this, methodInfo, true
            )
        }

        val showScaleX =
            InterpolatorFactory3.createSpring(mContentView, SpringAnim.SCALE_X, 1.0f)
        showScaleX.toFloat(0.3f)
        showScaleX.addListener(ShowScaleXEndListener.INSTANCE)
        val showScaleY =
            InterpolatorFactory3.createSpring(mContentView, SpringAnim.SCALE_Y, 1.0f)
        showScaleY.toFloat(0.3f)
        showScaleY.addListener(ShowScaleYEndListener.INSTANCE)
        val objectAnimator = ObjectAnimator.ofFloat(
            mContentView, "alpha", 0f, 1f
        )
        objectAnimator.setInterpolator(LinearInterpolator())
        objectAnimator.setDuration(150L)
        if (mContentView.parent != null) HandlerHook.viewPost(
            mContentView,
            ShowAnimRunnable(
                objectAnimator,
                showScaleX,
                showScaleY,
                this,
                6
            )
        )

        val userId: String =
            (OnExpChangeListener2.getServiceInterface() as UserService)
                .getCurUserId()

        PreferenceStore.put("key_comment_long_press_tooltip_first_show_prefix$userId", true)

        val aid = aweme.aid
        val enterFrom = enterFrom
        val authorId = getAuthorUid(aweme)
        var isAuthor = 0
        if (AwemeFilter5.isAuthorSelf(aweme)) {
            isAuthor = 1
        }
        val commentCount = aweme.statistics?.commentCount ?: 0L
        val author = aweme.author
        val followStatus = if (author != null) ViewVisibilityHelper4.getFollowStatus(author) else 0
        val params = ParamsBuilder()
        params.putSanitized("enter_from", enterFrom) //来源
        params.putSanitized("group_id", aid ?: "") //视频id
        params.putSanitized("author_id", authorId ?: "") //作者id
        params.putInt(isAuthor, "is_video_author") //是否是视频作者
        params.putLong(commentCount, "visible_comment_cnt") //展示的评论条数
        params.putInt(followStatus, "follow_status") //作者关注情况
        EventReporter41.reportEvent(params, "show_emoji_dialog")

        EventBus2.post(
            EventParams11(
                true,
                false,
                4
            )
        )
        VibratorHelper2(rContext).vibrate(0)
    }

    fun commitSelection() {
        if (mHighLightIndex != -1) {
            run selection@{
                if (mHighLightIndex != -1) {
                    if (NetworkCheckSetting.isEnabled()) {
                        val available: Boolean = NetworkUtils7.isNetworkAvailable(
                            AppContextHolder20.appContext()
                        )
                        if (!available) {
                            val toastBuilder = ToastBuilder7(fragment)
                            toastBuilder.setText(R.string.lg1)
                            toastBuilder.show()
                            return@selection
                        }
                    }
                    val item = emojis.getOrNull(mHighLightIndex)
                    val emoji = item?.emoji ?: ""
                    if (IMCommentAbTest.isEnabled()) {
                        val rsp = CommentContextSource()
                        rsp.commonModel = CommentCommonModel(
                            aweme, null, enterFrom, null, "", null, null, null,
                            null, null, null, 0, null, false, false, true, false, 0, -1, -1, -1, false, false,
                            false, false, false, false, false, null, null, 1, true, false, null, null, "", false,
                            false, "", null, null, null, null, null, false, false, false, false, false, null, null,
                            -1, null, null, null, "", false, false, false, "", null, null, false, 0, true,
                            false, false, null, null, null, null, null
                        )
                        CommentServiceProvider.get().requestReplyComment(
                            rsp,
                            fragment,
                            emoji,
                            AbilityScopeProvider.scopeFor(this),
                            null,
                            null
                        )
                    } else {
                        commentManager?.sendEmojiInput(
                            3,
                            emoji,
                            "comment_icon",
                            item?.strategy ?: "",
                            LinkedHashMap<String, Any>()
                        )
                    }
                    val location = IntArray(2)
                    val child = mEmojiContainer.getChildAt(mHighLightIndex)
                    child.getLocationOnScreen(location)
                    val event = QuickCommentEvent(4, null)
                    event.aid = aweme.aid
                    event.emoji = emoji
                    event.point = PointF(
                        location[0].toFloat(),
                        location[1].toFloat()
                    )
                    EventBus2.post(event)
                    dismiss()
                    DialogUtils4.unregisterOnConfigurationChangedListener(this)
                }
            }
            highlightItem(-1)
            dismiss()
            DialogUtils4.unregisterOnConfigurationChangedListener(this)
        }
    }

    fun highlightItem(resettingIndex: Int) {
        val position = if (RtlUtils6.isRtl()) emojis.size - resettingIndex - 1 else resettingIndex
        if (resettingIndex == -1) {
            if (mHighLightIndex != -1) {
                " resetHighLight item$mHighLightIndex"
                val child = mEmojiContainer.getChildAt(mHighLightIndex)
                if (child is PrefetchTipView) {
                    resetEmojiScale(child)
                }
                mHighLightIndex = resettingIndex
            }
        } else if (position != mHighLightIndex) {
            "  highlight item$position, resetHighLight item$mHighLightIndex"
            val child = mEmojiContainer.getChildAt(mHighLightIndex)
            if (child is PrefetchTipView) {
                resetEmojiScale(child)
            }
            val emojiRoot = mEmojiContainer.getChildAt(position)
            if (emojiRoot is PrefetchTipView) {
                val animatorSet = emojiRoot.resetAnimatorSet
                if (animatorSet != null && animatorSet.isRunning) {
                    animatorSet.cancel()
                }

                VibratorHelper2(emojiRoot.getContext()).vibrate(0)
                val v = emojiRoot.textView
                val animatorX = ObjectAnimator.ofFloat(v, "scaleX", v.scaleX, 1.4f)
                val animatorY = ObjectAnimator.ofFloat(v, "scaleY", v.scaleY, 1.4f)
                val inAnim = AnimatorSet().apply {
                    interpolator = InterpolatorFactory3.createInterpolator()
                    duration = 200L
                    playTogether(animatorX, animatorY)
                    start()
                }
                emojiRoot.highlightAnimatorSet = inAnim
            }
            mHighLightIndex = position
        }
    }

    fun updateHighlight(rects: List<RectF>?, x: Float, y: Float) {
        if (rects == null) {
            return
        }
        highlightItem(rects.indexOfFirst { it.contains(x, y) })
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                updateHighlight(hitRects, event.x, event.y)
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                commitSelection()
                true
            }
            else -> false
        }
    }

    override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {
        dismiss()
        DialogUtils4.unregisterOnConfigurationChangedListener(this)
    }

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = mStoreOwner.value as ViewModelStoreOwner

    override val abilityScope: SearchTreeEntry
        get() = mScopeOwner

    override fun getInputServiceType(): InputServiceType {
        return InputServiceType.LONG_PRESS_EMOJI
    }

    override fun getCommentInputAweme(): Aweme {
        return aweme
    }

    override fun onCommentInputClick() {
    }

    override fun getCommentInputReplyComment(): Comment? {
        return null
    }

    override fun publishCommentPost(
        simpleComment: Comment,
        uploadedImage: Bitmap,
        roomId: String,
    ) {
    }

    override fun onCommentInputPublishOnlyGiftSuccess(comment: Comment?) {
    }

    override fun onImageUploadProgress(path: String, progress: Int) {
    }

    override fun isLandscapeMode(): Boolean {
        return false
    }

    override fun onEmojiClick(emoji: String?, isHistory: Int, fromAutoRecommend: Int) {
    }

    override fun onEvent(event: ShowEvent) {
    }

    override fun getFromPage(): String {
        return ""
    }

    override fun getSessionId(): String? {
        return null
    }

    override val eventType: String
        get() = ""
    override val enterMethod: String
        get() = ""

    override fun onEmojiToKeyboard(emoji: String?) {
    }

    override fun tryTriggerEasterEgg(surprise: CommentSurpriseStruct?) {
    }

    override fun checkCommentInputable(): Boolean {
        return true
    }

    override fun onCommentInputKeyboardDismiss(
        byDialog: Boolean,
        eventParams: CommentEventParams?,
    ) {
    }

    override fun onCommentInputKeyboardShow(
        inputOnlyGiftVH: Boolean,
        comment: String,
        eventParams: CommentEventParams?,
    ) {
    }

    override fun onCommentInputPublishStart(comment: Comment?) {
        if (comment == null) return
        val aid = if (comment.awemeId.isNullOrEmpty())
            (aweme.aid ?: "") else comment.awemeId
        val commentPublishViewModel = CommentServiceProvider.get()
        val listeners =
            commentPublishViewModel.getCommentItems(fragment!!, fragment.getActivity())
        if (listeners != null) {
            for (listener in listeners) {
                listener.onPublishStart(comment)
            }
        }
        val event = QuickCommentEvent(0, null)
        event.aid = aid
        EventBus2.post(event)
    }

    override fun onCommentInputPublishFailed(
        e: Exception?,
        errorCode: Int,
        comment: Comment?,
    ) {
        if (comment == null) return

        if (comment.publishScenario != 1) {
            CommentServiceProvider.get().handleCommentError(rContext, e)
        }
        val viewModel = CommentServiceProvider.get()
        val listeners =
            viewModel.getCommentItems(fragment!!, fragment.getActivity())
        if (listeners != null) {
            comment.ignoreToast = true
            for (listener in listeners) {
                listener.onPublishFailed(comment)
            }
        }

        val imageCount =
            if (comment.imageList != null) ViewVisibilityHelper4.imageCount(comment.imageList) else 0
        EventReporter41.reportCommentIcon(
            enterFrom,
            "press_comment_icon",
            aweme,
            null,
            false,
            comment,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            imageCount,
            false,
            null,
            null,
            null
        )
    }

    override fun onCommentInputPublishSuccess(
        comment: Comment,
        isReply: Boolean,
        simpleComment: CommentResponse?,
    ) {
        val aid = if (comment.awemeId.isNullOrEmpty())
            (aweme.aid ?: "") else comment.awemeId
        EventBus2.post(VideoPrivacyEvent(3, arrayOf<Any?>(aid, comment.clone())))
        val viewModel = CommentServiceProvider.get()
        val listeners = viewModel.getCommentItems(fragment!!, fragment.getActivity())
        if (listeners != null) {
            comment.ignoreToast = true
            for (listener in listeners) {
                listener.onPublishSuccess(comment)
            }
        }
        val imageCount =
            if (comment.imageList != null) ViewVisibilityHelper4.imageCount(comment.imageList) else 0
        EventReporter41.reportCommentIcon(
            enterFrom,
            "press_comment_icon",
            aweme,
            null,
            true,
            comment,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            imageCount,
            false,
            null,
            null,
            null
        )
    }

    override fun onCommentInputPublishClick(
        reason: Int,
        clickType: Int,
        comment: CharSequence,
        enterMethod2: String,
        commentId: String?,
        simpleComment: Boolean,
        eventParams: CommentEventParams?,
    ) {
        val commentCount = aweme.statistics?.commentCount ?: -1L
        CommentContextFactory.reportCommentClick(
            aweme,
            comment,
            enterFrom,
            null,
            null,
            null,
            null,
            "press_comment_icon",
            enterFrom,
            enterMethod2,
            reason,
            null,
            eventParams,
            commentCount,
            null,
            null,
            null,
            -1074561392,
            1021
        )
    }

    override fun getCommentInputViewType(): Int {
        return 1
    }

    companion object {
        // Used by the posted hide animation to finish with the base dismiss
        @JvmStatic
        fun dismissImmediately(dialog: LongPressEmojiDialog) {
            dialog.superDismiss()
        }

        @JvmStatic
        fun resetEmojiScale(view: View) {
            if (view is PrefetchTipView) {
                val animatorSet = view.highlightAnimatorSet
                if (animatorSet != null && animatorSet.isRunning) {
                    animatorSet.cancel()
                }
                val v = view.textView
                val animatorX = ObjectAnimator.ofFloat(v, "scaleX", v.scaleX, 1f)
                val animatorY = ObjectAnimator.ofFloat(v, "scaleY", v.scaleY, 1f)
                val outAnim = AnimatorSet().apply {
                    interpolator = InterpolatorFactory3.createInterpolator()
                    duration = 200L
                    playTogether(animatorX, animatorY)
                    start()
                }
                view.resetAnimatorSet = outAnim
            }
        }
    }
}
