package app.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.tasks.StickerViewRunnable
import app.ui.click.EditorClickHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.HashtagStruct
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS4S0000001_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class HashtagStickerView(context: Context, config: StickerConfig) : BaseStickerView(context, null, 0) {

    companion object {
        private const val ANIM_DELAY = 200L
    }

    lateinit var stickerModel: HashTagStickerModel
    lateinit var hashtagModelState: ObservableState<HashTagStickerModel>
    lateinit var animModelState: ObservableState<HashTagStickerModel>
    lateinit var containerLayout: FrameLayout
    lateinit var bottomLayout: FrameLayout
    lateinit var titleView: TuxTextView
    lateinit var typefaceProvider: TypefaceProvider
    lateinit var screenSizeProvider: () -> Point
    var stickerEditListener: StickerEditListener? = null

    override fun setHashtagBottomMargin(bottomMargin: Int) {
        val lp = containerLayout.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.bottomMargin = bottomMargin
        containerLayout.updateLayoutParams(lp)
    }

    val coreService by lazy {
        config as? InteractStickerInputConfig
    }

    val hashtagStickerView by lazy {
        HashTagStickerView(context).apply {
            setAnimEnable(true)
        }
    }

    private val animView by lazy {
        HashTagStickerView(context).apply {
            setAnimEnable(false)
        }
    }

    private val stickerListView by lazy {
        coreService?.getView(this)
    }

    private val textService by lazy {
        config.textStickerService
    }

    override fun setBottomMargin(bottomMargin: Int) {
        val lp = bottomLayout.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.bottomMargin = bottomMargin
        bottomLayout.updateLayoutParams(lp)
    }

    fun setListText(text: String) {
        stickerListView?.setTitle(text)
    }

    override fun applyInitialTranslation(bottomMargin: Int) {
        setBottomMargin(bottomMargin)

        if (stickerModel.hashtagName == null) {
            animModelState.setState(AwS570S0100000_8(this, 814), true)
        } else {
            val initTranslationY = getStickerInitTranslationY()
            animView.resetAnimation()
            animView.translationY = initTranslationY
            animModelState.setState(AwS4S0000001_8(initTranslationY, 17), true)
        }

        animModelState.setState(AFwS230S0000000_8.`get$arr$`(469), true)
        hashtagModelState.setState(AFwS230S0000000_8.`get$arr$`(470), true)

        animateSticker(
            animView,
            animModelState.state.baseStickerModel,
            hashtagModelState.state.baseStickerModel.copy(rotation = 0.0f)
        )
    }

    fun applyHashtagStruct(model: HashtagStruct?) {
        textService?.eventListener?.onPanelOpened(
            StickerMobParams("hashtag_sticker", model?.hashtagName.orEmpty())
        )
        hashtagModelState.setState(AwS570S0100000_8(model, 805), true)
        animModelState.setState(AwS570S0100000_8(model, 806), true)
        hashtagStickerView.titleEditText?.let {
            HandlerHook.viewPostDelay(it, StickerViewRunnable(this, 92), ANIM_DELAY)
        }
    }

    override fun finishEdit() {
        stickerEditListener?.onEditFinished(true)
    }

    override fun onScaleUpdated(height: Int) {
        super.onScaleUpdated(height)
        animModelState.setState(AwS570S0100000_8(this, 815), true)
        hashtagModelState.setState(AFwS230S0000000_8.`get$arr$`(471), true)

        if (hashtagModelState.state.hashtagName == null) {
            animModelState.setState(AFwS230S0000000_8.`get$arr$`(472), true)
        }

        if (stickerModel.hashtagName == null) {
            animModelState.setState(AwS570S0100000_8(this, 816), true)
        }

        animModelState.setState(AFwS230S0000000_8.`get$arr$`(473), true)

        val hashtagBaseModel = hashtagModelState.state.baseStickerModel.copy(rotation = 0.0f)
        val animBaseModel = animModelState.state.baseStickerModel
        val scale = stickerModel.baseStickerModel.scale
        animateStickerScale(
            animView,
            hashtagBaseModel,
            animBaseModel.copy(scale = scale),
        )
    }

    override fun hide() {
        val orig = visibility
        visibility = View.GONE
        animateVisibility(orig, View.GONE, this)

        animModelState.setState(AFwS230S0000000_8.`get$arr$`(465), true)
        hashtagModelState.setState(AFwS230S0000000_8.`get$arr$`(466), true)

        stickerEditListener?.onStickerUpdated(
            stickerModel.copy(
                hashtagName = hashtagModelState.state.hashtagName,
                editable = false
            ),
            false
        )
    }

    override fun clearHashtagInput() {
        animModelState.setState(AFwS230S0000000_8.`get$arr$`(467), true)
        hashtagModelState.setState(AFwS230S0000000_8.`get$arr$`(468), true)

        stickerListView?.setVisibility(View.VISIBLE)

        // The title text is read through the privacy hook
        val titleEditText = hashtagStickerView.titleEditText
        setListText(
            (if (titleEditText != null) EditTextHook.getText(
                titleEditText,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUMDA5xjmzgUIpIcyWbiyvlya5zbwz+5UyyEAZ1e4DILy9ex4YC",
                    null
                )
            ) else null).toString()
        )
    }

    // Data Binding
    fun bindModel(
        config: HashTagStickerModel,
        value: AwS535S0100000_8,
        typefaceProvider: TypefaceProvider,
        lifecycleOwner: LifecycleOwner,
    ) {
        hashtagModelState = ObservableState(
            config.copy(
                baseStickerModel = config.baseStickerModel.copy(scale = 1.0f, alpha = 1.0f),
                editable = true,
                visible = false
            )
        )
        animModelState = ObservableState(
            config.copy(
                baseStickerModel = config.baseStickerModel.copy(scale = 1.0f, alpha = 1.0f),
                visible = false
            )
        )
        this.typefaceProvider = typefaceProvider
        stickerModel = config

        // UI initialization
        inflateLayout(obtainLayoutInflater(context), R.layout.d_x, this, true)
        containerLayout = findViewById(R.id.nn5)
        bottomLayout = findViewById(R.id.nn6)
        titleView = findViewById(R.id.z1l)

        // Default parameters for child views
        val defaultParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        containerLayout.addView(hashtagStickerView, defaultParams)
        addView(animView, defaultParams)

        val hashtagVisibility = hashtagStickerView.visibility
        hashtagStickerView.visibility = View.INVISIBLE
        animateVisibility(hashtagVisibility, View.INVISIBLE, hashtagStickerView)
        val animVisibility = animView.visibility
        animView.visibility = View.INVISIBLE
        animateVisibility(animVisibility, View.INVISIBLE, animView)

        stickerListView?.init(
            containerLayout,
            HashtagSelectForwarder(this),
            HashtagShowForwarder(this)
        )
        stickerListView?.setVisibility(View.INVISIBLE)

        setBackgroundColor(
            ThemeUtils.getColor(
                R.attr.a0j, context
            )
        )

        hashtagStickerView.bindModel(lifecycleOwner, hashtagModelState)
        animView.bindModel(lifecycleOwner, animModelState)

        bottomLayout.setClickListener(
            EditorClickHandler(this, 36)
        )
        titleView.setTextClickListener(
            EditorClickHandler(this, 37)
        )

        if (!hashtagModelState.state.useCapsuleStyle) {
            this.typefaceProvider.getTypefaceByFontName("Neon")?.let { typeface ->
                hashtagStickerView.titleEditText?.typeface = typeface
                animView.titleEditText?.typeface = typeface
            }
        }

        coreService?.getInputFilters()?.let { filters ->
            hashtagStickerView.titleEditText?.filters = filters.toTypedArray()
        }
        hashtagStickerView.titleEditText?.addTextChangedListener(
            HashtagTextWatcher(this, 9)
        )

        screenSizeProvider = value
    }

    // Getters
    override fun getStickerContainerTranslationY(): Float {
        return ((containerLayout.bottom + containerLayout.top) / 2 - (top + bottom) / 2).toFloat()
    }

    override fun getStickerContainerTranslationX(): Float {
        return 0f
    }

    override fun getStickerInitTranslationY(): Float {
        return stickerModel.baseStickerModel.centerY + stickerModel.baseStickerModel.translateY + stickerModel.baseStickerModel.containerTop - (top + bottom) / 2
    }

    fun getTranslateYDiff(): Int {
        return screenSizeProvider.invoke().y - (top + bottom) / 2
    }

    override fun getAlphaView(): View? {
        return bottomLayout
    }

    fun reportHashtagEvent(struct: HashtagStruct?) {
        textService?.eventListener?.onPanelClosed(
            StickerMobParams("hashtag_sticker", struct?.hashtagName.orEmpty())
        )
    }

}
