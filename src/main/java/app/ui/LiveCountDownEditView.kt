package app.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ui.click.EditorClickHandler
import app.ui.click3.TrackingClickListener
import app.ui.wrap.ClickListenerWrapper
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.aweme.tools.sticker.core.editview.StatusBarAdaptSoftKeyBoardListener
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.GregorianCalendar
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class LiveCountDownEditView(context: Context, serviceLocator: ServiceLocator14) : BaseStickerView(context, null, 0) {
    lateinit var stickerContainer: FrameLayout
    lateinit var alphaLayout: FrameLayout
    lateinit var cutSameHelper: TextView
    var alphaTextView: TextView? = null
    var labelView: TextView? = null
    var hintType = 0
    var restrictionType: Function0<out Point>? = null
    var boardsAbility: LiveCountDownDialog? = null
    var cameraProxy = 0
    lateinit var cameraParam: LiveCountDownStickerModel
    lateinit var anchorId: ObservableState3<LiveCountDownStickerModel>
    lateinit var stateContainer: ObservableState3<LiveCountDownStickerModel>
    val kevaRepoHolder = KevaRepoHolder2()
    val dataChannel = LazyFactory2.createLazy(AwS535S0100000_8(serviceLocator, 15))
    val mobService: CountDownStickerListener?
        get() = dataChannel.value
    var stickerEditListener: StickerEditListener? = null
    var editState = EditState2.EDIT_QUITED
    val atEmoteList = LazyFactory2.createLazy(AwS535S0100000_8(context, 14))
    val liveCountDownStickerView: CountDownStickerView
        get() = atEmoteList.value
    val cancelableOnTouchOutside = LazyFactory2.createLazy(AwS535S0100000_8(context, 13))
    private val animStickerView: CountDownStickerView
        get() = cancelableOnTouchOutside.value
    var accelerometer = true

    override val softKeyBoardListenerInstance: SoftKeyBoardListener
        get() = StatusBarAdaptSoftKeyBoardListener(ActivityUtils2.createdSource(context))
    
    override val alphaView: View?
        get() = alphaLayout

    override val stickerContainerTranslationX: Float
        get() = 0.0f

    override val stickerContainerTranslationY: Float
        get() = ((stickerContainer.bottom + stickerContainer.top) / 2 - ((this as android.view.View).getTop() + (this as android.view.View).getBottom()) / 2).toFloat()
    
    override val stickerInitTranslationY: Float
        get() {
            if (cameraParam.title?.isNotEmpty() != true) return 0.0f
            val model = cameraParam
            return model.baseStickerModel.centerY + model.baseStickerModel.translateY + model.baseStickerModel.containerTop - ((this as android.view.View).getTop() + (this as android.view.View).getBottom()) / 2
        }

    override fun onSoftKeyboardShow(barHeight: Int) {
        setBottomMargin(barHeight)
        cameraProxy = barHeight
        if (editState == EditState2.EDIT_OPENING) {
            editState = EditState2.EDITING
            ViewAttachTracker.attachView(liveCountDownStickerView)
            liveCountDownStickerView.translationX = 0f
            ViewAttachTracker.attachView(liveCountDownStickerView)
            liveCountDownStickerView.translationY = 0f
            if (cameraParam.title?.isNotEmpty() != true) {
                anchorId.update(AwS570S0100000_8(this, 28), true)
            }
            anchorId.update(AFwS230S0000000_8.`get$arr$`(16), true)
            stateContainer.update(AFwS230S0000000_8.`get$arr$`(17), true)
            val animView = animStickerView
            val anchorModel = anchorId.createdSource.baseStickerModel
            val stateModel = stateContainer.createdSource.baseStickerModel
            val targetModel = stateModel.copy(
                stateModel.id, stateModel.zIndex, stateModel.type, stateModel.left, stateModel.top,
                stateModel.centerX, stateModel.centerY, stateModel.width, stateModel.height,
                stateModel.containerLeft, stateModel.containerTop, stateModel.containerWidth,
                stateModel.containerHeight, stateModel.mediaWidth, stateModel.mediaHeight,
                stateModel.isEmbed, stateModel.compilePath, stateModel.centerXInVideo,
                stateModel.centerYInVideo, stateModel.widthInVideo, stateModel.heightInVideo,
                stateModel.translateX, stateModel.translateY, stateModel.scale, 0.0f,
                stateModel.startTime, stateModel.endTime, stateModel.isManuallyClipped,
                stateModel.uiStartTime, stateModel.uiEndTime, stateModel.visible,
                stateModel.alpha, stateModel.highlightState, stateModel.stickerSource,
                stateModel.keyframes, stateModel.enableNLEChange
            )
            
            animateToEdit(animView, anchorModel, targetModel)
        }
    }

    override fun onSoftKeyboardHide(height: Int) {
        super.onSoftKeyboardHide(height)
        cameraProxy = 0
        if (editState == EditState2.EDIT_CLOSING) {
            resetState()
        }
    }

    fun resetState() {
        editState = EditState2.EDIT_QUITED
        anchorId.update(AwS570S0100000_8(this, 22), true)
        stateContainer.update(AFwS230S0000000_8.`get$arr$`(14), true)
        val titleText = stateContainer.createdSource.title
        if (titleText.isNullOrEmpty()) {
            anchorId.update(AFwS230S0000000_8.`get$arr$`(15), true)
        }
        val animView = animStickerView
        val endModel = stateContainer.createdSource.baseStickerModel
        val startEndModel = endModel.copy(
            endModel.id, endModel.zIndex, endModel.type, endModel.left, endModel.top,
            endModel.centerX, endModel.centerY, endModel.width, endModel.height,
            endModel.containerLeft, endModel.containerTop, endModel.containerWidth,
            endModel.containerHeight, endModel.mediaWidth, endModel.mediaHeight,
            endModel.isEmbed, endModel.compilePath, endModel.centerXInVideo,
            endModel.centerYInVideo, endModel.widthInVideo, endModel.heightInVideo,
            endModel.translateX, endModel.translateY, endModel.scale, 0.0f,
            endModel.startTime, endModel.endTime, endModel.isManuallyClipped,
            endModel.uiStartTime, endModel.uiEndTime, endModel.visible,
            endModel.alpha, endModel.highlightState, endModel.stickerSource,
            endModel.keyframes, endModel.enableNLEChange
        )
        val startEditModel = anchorId.createdSource.baseStickerModel
        val editedScale = cameraParam.baseStickerModel.scale
        val targetStartModel = startEditModel.copy(
            startEditModel.id, startEditModel.zIndex, startEditModel.type, startEditModel.left, startEditModel.top,
            startEditModel.centerX, startEditModel.centerY, startEditModel.width, startEditModel.height,
            startEditModel.containerLeft, startEditModel.containerTop, startEditModel.containerWidth,
            startEditModel.containerHeight, startEditModel.mediaWidth, startEditModel.mediaHeight,
            startEditModel.isEmbed, startEditModel.compilePath, startEditModel.centerXInVideo,
            startEditModel.centerYInVideo, startEditModel.widthInVideo, startEditModel.heightInVideo,
            startEditModel.translateX, startEditModel.translateY, editedScale, startEditModel.rotation,
            startEditModel.startTime, startEditModel.endTime, startEditModel.isManuallyClipped,
            startEditModel.uiStartTime, startEditModel.uiEndTime, startEditModel.visible, startEditModel.alpha,
            startEditModel.highlightState, startEditModel.stickerSource, startEditModel.keyframes,
            startEditModel.enableNLEChange
        )
        
        animateToStart(animView, startEndModel, targetStartModel)
    }

    fun bindModel(model: LiveCountDownStickerModel, restriction: AwS535S0100000_8, owner: LifecycleOwner) {
        setBackgroundColor(ThemeUtils.createdSource(R.attr.a0j, context))
        ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.d_q, this as android.view.ViewGroup, true)
        
        val originModel = model.baseStickerModel
        stateContainer = ObservableState3(model.copy(
            originModel, model.title, model.endTime, model.lastEditTime,
            model.subscribeNum, model.subscribe, model.textAlreadyExpired,
            model.textTobeSubscribed, model.textAlreadySubscribed,
            model.maxLine, true, true, false
        ))
        anchorId = ObservableState3(model.copy(
            originModel, model.title, model.endTime, model.lastEditTime,
            model.subscribeNum, model.subscribe, model.textAlreadyExpired,
            model.textTobeSubscribed, model.textAlreadySubscribed,
            model.maxLine, true, model.editable, false
        ))
        cameraParam = model
        
        stickerContainer = findViewById(R.id.mb3)
        alphaLayout = findViewById(R.id.mc8)
        cutSameHelper = findViewById(R.id.mb4)
        alphaTextView = findViewById(R.id.z1f)
        alphaTextView?.let { ViewUtils5.setViewAlpha(0.5f, it) }
        labelView = findViewById(R.id.z1e)
        
        val lp = FrameLayout.LayoutParams(-2, -2)
        stickerContainer.addView(liveCountDownStickerView, lp)
        addView(animStickerView, lp)
        
        val liveVisibility = liveCountDownStickerView.visibility
        liveCountDownStickerView.visibility = View.INVISIBLE
        AttachInfoRecomputeHelper.animateVisibility(liveVisibility, View.INVISIBLE, liveCountDownStickerView)
        val animVisibility = animStickerView.visibility
        animStickerView.visibility = View.INVISIBLE
        AttachInfoRecomputeHelper.animateVisibility(animVisibility, View.INVISIBLE, animStickerView)
        
        liveCountDownStickerView.bindLifecycle(owner, stateContainer)
        animStickerView.bindLifecycle(owner, anchorId)
        
        ViewUtils5.setOnTouch(alphaLayout, EditorClickHandler(this, 2))
        alphaTextView?.let { ViewUtils5.setOnClick(it, EditorClickHandler(this, 3)) }
        labelView?.let { ViewUtils5.setOnClick(it, EditorClickHandler(this, 4)) }
        
        val llCountDown = liveCountDownStickerView.llCountDown
        if (llCountDown != null) {
            val listener: View.OnClickListener = EditorClickHandler(this, 5)
            val wrappedListener: View.OnClickListener = if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
            val clickListener = TrackingClickListener(wrappedListener)
            if (OfflineModeProvider.current.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(llCountDown)
            }
            llCountDown.setOnClickListener(clickListener)
        }
        
        this.restrictionType = restriction
        
        val edLiveTitle = liveCountDownStickerView.edLiveTitle
        if (edLiveTitle != null) {
            edLiveTitle.addTextChangedListener(TitleTextWatcher(edLiveTitle, AwS570S0100000_8(this, 23)))
        }
    }

    // True when the end time is still ahead and differs from now at minute precision.
    fun hasTimeChanged(): Boolean {
        val endTime = stateContainer.createdSource.endTime
        if (endTime == 0L) return false
        
        val newTime = GregorianCalendar().apply { timeInMillis = endTime }
        val currTime = GregorianCalendar().apply { timeInMillis = System.currentTimeMillis() }
        
        if (currTime.timeInMillis > stateContainer.createdSource.endTime) {
            return false
        }
        
        return newTime.get(1) != currTime.get(1) ||
                newTime.get(2) != currTime.get(2) ||
                newTime.get(5) != currTime.get(5) ||
                newTime.get(11) != currTime.get(11) ||
                newTime.get(12) != currTime.get(12)
    }

    fun alignHintTo(view: View) {
        val lp = cutSameHelper.layoutParams as ViewGroup.MarginLayoutParams
        val pos = IntArray(2)
        view.getLocationInWindow(pos)
        lp.topMargin = pos[1] + view.height + DpConverter4.createdSource(8.0, context)
        lp.width = ScreenUtils.getScreenWidth(context)
        ViewUtils5.setLayoutParams(cutSameHelper, lp)
    }

    override fun show() {
        anchorId.update(AFwS230S0000000_8.`get$arr$`(12), true)
        stateContainer.update(AFwS230S0000000_8.`get$arr$`(13), true)
        liveCountDownStickerView.edLiveTitle?.requestFocus()
        alignHintTo(animStickerView)
        setHintType(0)
        ViewUtils5.setViewVisibility(cutSameHelper, View.VISIBLE)
    }

    override fun hide() {
        val origVisibility = this.visibility
        this.setVisibility(View.GONE)
        AttachInfoRecomputeHelper.animateVisibility(origVisibility, View.GONE, this)
        anchorId.update(AFwS230S0000000_8.`get$arr$`(10), true)
        stateContainer.update(AFwS230S0000000_8.`get$arr$`(11), true)
        accelerometer = false
        stickerEditListener?.createdSource(
            cameraParam.copy(
                cameraParam.baseStickerModel,
                stateContainer.createdSource.title,
                stateContainer.createdSource.endTime,
                stateContainer.createdSource.lastEditTime,
                cameraParam.subscribeNum,
                cameraParam.subscribe,
                cameraParam.textAlreadyExpired,
                cameraParam.textTobeSubscribed,
                cameraParam.textAlreadySubscribed,
                cameraParam.maxLine,
                false,
                cameraParam.editable,
                true
            ),
            false
        )
    }

    override fun setContainerBottomMargin(margin: Int) {
        val lp = stickerContainer.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.bottomMargin = margin
        ViewUtils5.setMarginLayoutParams(stickerContainer, lp)
    }

    override fun setBottomMargin(margin: Int) {
        val lp = alphaLayout.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.bottomMargin = margin
        ViewUtils5.setMarginLayoutParams(alphaLayout, lp)
        if (margin > 0) {
            val clp = stickerContainer.layoutParams as? ViewGroup.MarginLayoutParams
            clp?.bottomMargin = 0
            ViewUtils5.setMarginLayoutParams(stickerContainer, clp)
        }
    }

    fun updateAlpha() {
        setHintType(-1)
        alphaTextView?.let {
            val text = liveCountDownStickerView.edLiveTitle?.let {
                ApiCallHooks.readLiveEditableText(it, MobContext10("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H4lAYPe+C+y1xhFJ1VDSby5gWRL060TeXVI2LSscvfhJiA==", null))
            }
            ViewUtils5.setViewAlpha(if (!text.isNullOrEmpty() && hasTimeChanged()) 1.0f else 0.5f, it)
        }
    }

    fun finishEdit(keepEditing: Boolean) {
        stateContainer.update(AFwS230S0000000_8.`get$arr$`(8), true)
        
        val stateTitle = stateContainer.createdSource.title
        val widgetTitle = liveCountDownStickerView.edLiveTitle?.let {
            ApiCallHooks.readLiveText(it, MobContext10("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H4lAYPe+C+y1xhFJ1VDSby5gWRL060TeXVI2LSscvfhJiA==", null))
        }
        if (stateTitle != widgetTitle.toString()) {
            stateContainer.update(AwS570S0100000_8(this, 14), true)
        }
        
        ViewUtils5.setViewVisibility(cutSameHelper, View.GONE)
        accelerometer = false
        if (keepEditing) {
            val title = stateContainer.createdSource.title
            if (StringParser.isNotEmpty(title)) {
                stateContainer.update(AwS570S0100000_8(this, 27), true)
            } else {
                mobService?.setShown(true)
                stateContainer.update(AFwS230S0000000_8.`get$arr$`(9), true)
                liveCountDownStickerView.edLiveTitle?.let {
                    createdSource(it)
                }
            }
        }

        anchorId.update(AwS570S0100000_8(this, 21), true)

        if (cameraProxy > 0) {
            editState = EditState2.EDIT_CLOSING
            liveCountDownStickerView.edLiveTitle?.let {
                createdSource(it)
            }
        } else {
            resetState()
        }
    }

    override fun onEditFinished() {
        stickerEditListener?.onFinish(true)
    }

    fun setHintType(type: Int) {
        hintType = type
        
        when (type) {
            -1 -> cutSameHelper.text = ""
            0 -> if (kevaRepoHolder.repo.getBoolean("has_live_cd_edit_hint_show", false)) cutSameHelper.text = "" else cutSameHelper.setText(R.string.j1p)
            1 -> if (kevaRepoHolder.repo.getBoolean("has_live_cd_edit_hint_show", false)) cutSameHelper.text = "" else cutSameHelper.setText(R.string.fhd)
            2 -> cutSameHelper.setText(R.string.fgn)
            3 -> cutSameHelper.setText(R.string.fgl)
            4 -> cutSameHelper.setText(R.string.fgm)
        }
    }
}
