package app.ui

import listeners.AnimatorEndCallback
import listeners.ViewActionListener
import listeners.ViewClickListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.im.message.template.component.GreetingCardInfoComponent
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.jvm.internal.AwS278S0300000_32
import kotlin.jvm.internal.AwS396S0200000_2
import kotlin.jvm.internal.AwS3S0002000_2
import kotlin.jvm.internal.AwS400S0200000_6
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32

/**
 * Greeting card display view
 */
class GreetingCardView(context: Context) : FrameLayout(context, null, 0) {

    val placeholderView: View?
    val emptyView: LoadingDotsView?
    val backgroundImage: SmartImageView?
    val countDownView: CountDownAnimationView?
    val alphaPlayerView: AlphaVideoView?
    val statusText: TuxTextView?
    val senderEdit: GreetingTextSource?
    val receiverEdit: GreetingTextSource?
    val contentEdit: GreetingTextSource?
    val cardImage: SmartImageView?
    val sendButton: _0En2?
    val secondaryButton: _0En2?
    val templateButton: _0En2?
    val sendButtonContainer: FrameLayout?
    val contentView: View?
    val cardLayout: LinearLayout?
    val contentContainer: FrameLayout?

    fun showContent(
        animators: List<ShowHideViewConfig>,
        showTransition: Boolean,
        dataSource: DataSource,
        onSuccess: () -> Unit
    ) {
        cardLayout?.let { ViewUtils5.applyAlpha(it, 1f) }
        emptyView?.stopLoading()
        ViewVisibilityHelper.hide(emptyView)
        sendButton?.setLoading(false)
        if (showTransition) {
            animateTransition(
                animators,
                getTransitionHideViewConfigs(),
                AwS559S0100000_32(this, 6)
            )
        } else {
            for (config in animators) {
                for (view in config.views) {
                    if (view != null) {
                        ViewUtils5.setViewAlpha(view, 1f)
                    }
                }
            }
            for (config in getTransitionHideViewConfigs()) {
                for (view in config.views) {
                    if (view != null) {
                        ViewUtils5.setViewAlpha(view, 0f)
                    }
                }
            }
            ViewVisibilityUtils.show(alphaPlayerView)
        }
        val fragment = getFragment()
        if (fragment == null) {
            onSuccess()
            return
        }
        val playerView = alphaPlayerView
        if (playerView != null) {
            playerView.stop()
            playerView.startPlayer(
                playerView.context,
                fragment,
                AlphaPlayerEndAction(onSuccess),
                false
            )
            playerView.setFirstFrameListener(AwS396S0200000_2(fragment, this, 5))
            playerView.playerController?.attachAlphaView(playerView)
            playerView.play(dataSource, true)
        }
    }

    fun appendIconSpan() {
        if (contentEdit == null || iconSpan == null) return
        val editText = contentEdit ?: return
        val editable = TextUtils6.readText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkhUnVyqPNelQccyqhQzo9Yn2hp0hKQ==", null))
        val text = editable ?: ""
        
        // If last character is not an object replacement character, append it
        if ((text.length == 0 || text[text.length - 1] != '\uFFFC')) {
            val currentText = TextUtils6.readText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkhUnVyqPNelQccyqhQzo9Yn2hp0hKQ==", null))
            if (currentText != null && currentText.length != 0) {
                val newText = TextUtils6.readText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkhUnVyqPNelQccyqhQzo9Yn2hp0hKQ==", null)) ?: ""
                val combined = TextUtils.concat(newText, "\uFFFC")
                val builder = SpannableStringBuilder(combined)
                SpannableHelper.prepare(builder)
                try {
                    builder.setSpan(iconSpan, combined.length - 1, combined.length, 33)
                } catch (e: Throwable) {}
                editText.setText(builder)
            }
        }
    }

    fun updateSendButtonState() {
        var isEnabled = !EmptyTextChecker.isBlankText(contentEdit, true)
            && !EmptyTextChecker.isBlankText(senderEdit, false)
            && !EmptyTextChecker.isBlankText(receiverEdit, false)
        if (sendButtonEnabled == isEnabled) return
        sendButtonEnabled = isEnabled
        val container = sendButtonContainer
        if (container != null) {
            val alpha = if (isEnabled) 1.0f else 0.5f
            ViewUtils5.setContainerAlpha(container, alpha)
        }
        sendButton?.setClickable(isEnabled)
    }

    fun deactivate(viewModel: GreetingCardViewModel) {
        if (active) {
            active = false
            alphaAnimator?.cancel()
            transitionSet?.cancel()
            alphaPlayerView?.stop()
            alphaPlayerView?.release()
            ViewVisibilityHelper.hide(alphaPlayerView)
            countDownView?.resetAnimation(true)
            viewModel.resetState()
            keyboardWatcher?.onPause()
            val fragment = getFragment()
            if (fragment is ViewExposureCallback) {
                fragment.onViewsAttached(Collections.singletonList<View>(this))
            }
        }
    }

    fun loadDataSources(resourceMap: Map<String, String>) {
        for (source in CardSource.values()) {
            val jsonPath = source.jsonPath
            val videoPath = source.videoPath
            val jsonData = resourceMap[jsonPath]
            if (jsonData != null) {
                val videoData = resourceMap[videoPath]
                if (videoData != null) {
                    val holder = AmbientDataSourceHolder.helper.value
                    if (holder != null) {
                        val dataSource = holder.createDataSource(jsonData, videoData)
                        if (dataSource != null) {
                            dataSources[source] = dataSource
                        }
                    }
                }
            }
        }
    }

    fun removeIconSpans() {
        if (contentEdit == null || iconSpan == null) return
        val editText = contentEdit ?: return
        var selStart = editText.selectionStart
        var selEnd = editText.selectionEnd
        val rawText = TextUtils6.readText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkhUnVyqPNelQccyqhQzo9Yn2hp0hKQ==", null))
        var text: CharSequence = rawText ?: ""
        
        // Drop the trailing object replacement character that carries the icon span
        if ((text.length != 0) && (text[text.length - 1] == '\uFFFC')) {
            text = StringUtils11.removeLastChar(text)
            selStart = Math.min(text.length, selStart)
            selEnd = Math.min(text.length, selEnd)
        }
        
        val builder = SpannableStringBuilder(text)
        val spans = builder.getSpans(0, text.length, ImageSpan::class.java)
        for (span in spans) {
            builder.removeSpan(span)
        }
        editText.setText(builder)
        try {
            editText.setSelection(selStart, selEnd)
        } catch (e: Exception) {}
    }

    fun switchDataSource(
        viewModel: GreetingCardViewModel,
        hideSet: List<ShowHideViewConfig>,
        isSwap: Boolean,
        source: CardSource,
        onHideComplete: (() -> Unit)?,
        onSwitchComplete: () -> Unit
    ) {
        val dataSource = dataSources[source]
        if (dataSource != null) {
            showContent(hideSet, isSwap, dataSource, onSwitchComplete)
            return
        }

        if (source == CardSource.VIEWER_ENTER || source == CardSource.SENDER_ENTER) {
            ViewVisibilityUtils.show(emptyView)
            emptyView?.startLoading()
        } else {
            sendButton?.setLoading(true)
        }

        val fragment = getFragment() ?: return
        CoroutineLauncher6.launch(
            fragment.lifecycleScope,
            CoroutineDispatchers.main,
            block = AlphaPlayerUiRoutine(
                viewModel, this, source, fragment,
                onHideComplete, onSwitchComplete, hideSet, isSwap, null
            )
        )
    }

    fun swapToSender(viewModel: GreetingCardViewModel, onComplete: () -> Unit) {
        ViewVisibilityUtils.show(placeholderView)
        val swapToSenderConfig = ShowHideViewConfig(
            Collections.singletonList(cardImage), 0L
        )
        switchDataSource(
            viewModel,
            Collections.singletonList<ShowHideViewConfig>(swapToSenderConfig),
            true,
            CardSource.SWAP_TO_SENDER,
            null,
            AwS278S0300000_32(viewModel, this, onComplete, 3)
        )
    }

    fun bindCardInfo(
        viewModel: GreetingCardViewModel,
        cardInfo: GreetingCardInfoComponent,
        transitionOnly: Boolean
    ) {
        val showConfig = ShowHideViewConfig(
            Collections.singletonList(cardImage), 0L
        )
        animateTransition(
            getTransitionHideViewConfigs(),
            Collections.singletonList<ShowHideViewConfig>(showConfig),
            AFwS213S0000000_32.`get$arr$`(9)
        )
        ViewVisibilityHelper.hide(placeholderView)
        backgroundImage?.let { ViewUtils5.setImageAlpha(it, 1.0f) }
        alphaPlayerView?.stop()
        alphaPlayerView?.release()
        ViewVisibilityHelper.hide(alphaPlayerView)
        sendButton?.setText(ViewHelper3.getStringOrEmpty(R.string.gip))
        ViewVisibilityHelper.hide(templateButton)
        if (!transitionOnly) {
            sendButton?.let {
                ViewUtils5.setOnClickListener(it, ViewClickListener(this, viewModel, 3))
            }
        }
        senderEdit?.let {
            it.isEnabled = false
            it.keyListener = null
            it.setText(SpannableStringBuilder(cardInfo.senderText))
        }
        receiverEdit?.let {
            it.isEnabled = false
            it.keyListener = null
            it.setText(SpannableStringBuilder(cardInfo.receiverText))
        }
        contentEdit?.let {
            it.keyListener = null
            it.setFocusable(false)
            it.setText(SpannableStringBuilder(cardInfo.contentText))
        }
    }

    fun activate(viewModel: GreetingCardViewModel, cardKey: String) {
        this.cardKey = cardKey
        fadeInCard(viewModel, 350L)
        val previousState = hasInitialized
        if (previousState != true) {
            setupOldKeyboardListener(viewModel)
            hasInitialized = true
            ViewVisibilityHelper.hide(statusText)
            ViewVisibilityUtils.show(sendButtonContainer)
            ViewVisibilityUtils.show(sendButton)
            if (previousState == null) {
                switchDataSource(
                    viewModel,
                    emptyList(),
                    false,
                    CardSource.SENDER_ENTER,
                    AwS400S0200000_6(this, viewModel, 2),
                    AwS426S0200000_32(this, viewModel, 6)
                )
            } else {
                swapToSender(viewModel, AwS559S0100000_32(this, 9))
            }
        }
    }

    fun animateTransition(
        showConfigs: List<ShowHideViewConfig>,
        hideConfigs: List<ShowHideViewConfig>,
        onComplete: () -> Unit
    ) {
        transitionSet?.cancel()
        val set = AnimatorSet()
        val animators = ArrayList<Animator>()
        for (config in showConfigs) {
            for (view in config.views) {
                if (view != null) {
                    val animator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 1.0f)
                    animator.duration = 350L
                    animator.startDelay = config.startDelay
                    CollectionUtils5.appendToList(animator, animators)
                }
            }
        }
        for (config in hideConfigs) {
            for (view in config.views) {
                if (view != null) {
                    val animator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0.0f)
                    animator.duration = 200L
                    CollectionUtils5.appendToList(animator, animators)
                }
            }
        }
        set.playTogether(animators)
        set.interpolator = LinearInterpolator()
        set.addListener(AnimatorEndCallback(onComplete, 2))
        set.start()
        transitionSet = set
    }

    fun fadeInCard(viewModel: GreetingCardViewModel, duration: Long) {
        if (active) return
        active = true
        resultPending = false
        
        val screenHeight = ScreenUtils3.getScreenHeight(context)
        screenSize = when {
            screenHeight < DpConverter2.dpToPx(640) -> ScreenSize3.VERY_SMALL
            screenHeight < DpConverter2.dpToPx(812) -> ScreenSize3.SMALL
            else -> ScreenSize3.NORMAL
        }
        
        val fragment = getFragment()
        if (fragment is ViewExposureCallback) {
            fragment.onViewsDetached(Collections.singletonList<View>(this))
        }
        
        val cardKeys = GreetingCardViewModel.parseCardKeys(cardKey)
        val info = viewModel.resourceMap[cardKey]
        darkMode = if (info != null) info.isUseDarkModeText() == true else false
        
        val fragOpt = getFragment()
        if (fragOpt != null) {
            val lifecycle = fragOpt.lifecycle
            if (lifecycle != null) {
                val lifecycleScope = lifecycle.coroutineScope
                if (lifecycleScope != null) {
                    CoroutineLauncher6.launch(
                        lifecycleScope,
                        CoroutineDispatchers.main,
                        block = FestiveThemeLoader(viewModel, this, null)
                    )
                }
            }
        }
        
        if (info != null) {
            val bgColorInt = info.getSendButtonColorInt()
            if (bgColorInt != null) {
                val textColorInt = info.sendButtonTextColorInt()
                if (textColorInt != null) {
                    sendButton?.LJJJJJ(
                        AwS3S0002000_2(textColorInt, bgColorInt, 0)
                    )
                }
            }
        }
        
        loadDataSources(cardKeys)
        
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.width = DpConverter2.dpToPx(14).toInt()
        iconBuilder.height = DpConverter2.dpToPx(14).toInt()
        iconBuilder.iconRes = R.raw.icon_pen_fill
        iconBuilder.tintColor = if (darkMode) {
            ViewHelper3.resolveThemeColor(R.attr.afd)
        } else {
            ViewHelper3.resolveThemeColor(R.attr.asx)
        }
        val iconDrawable = iconBuilder.build(context)
        iconDrawable.setBounds(0, 0, DpConverter2.dpToPx(14).toInt(), DpConverter2.dpToPx(14).toInt())
        iconSpan = ImageSpan(iconDrawable)
        
        contentView?.let {
            ViewUtils5.bindClickListener(ViewActionListener(this, 8), it)
            val alphaAnim = ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f)
            alphaAnim.duration = duration
            alphaAnim.interpolator = LinearInterpolator()
            ViewUtils5.startAnimator(alphaAnim)
            alphaAnimator = alphaAnim
        }
        
        sendButton?.let { btn ->
            val typeface = TypefaceFactory2.createTypeface(1.0f, 900, 17.0f, 0.0f)
            btn.setTypeface(typeface)
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f)
        }
        
        statusText?.let { text ->
            val typeface = TypefaceFactory2.createTypeface(1.0f, 600, 13.0f, 0.0f)
            text.setTypeface(typeface)
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            text.setIncludeFontPadding(false)
        }
        
        receiverEdit?.let { edit ->
            val typeface = TypefaceFactory2.createTypeface(1.0f, 600, 13.0f, 1.0f)
            edit.setTypeface(typeface)
            edit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            if (darkMode) {
                edit.setTextColor(ViewHelper3.resolveThemeColor(R.attr.afd))
                edit.setHintTextColor(ViewHelper3.resolveThemeColor(R.attr.afi))
            } else {
                edit.setTextColor(ViewHelper3.resolveThemeColor(R.attr.asx))
                edit.setHintTextColor(ViewHelper3.resolveThemeColor(R.attr.at2))
            }
        }
        
        senderEdit?.let { edit ->
            val typeface = TypefaceFactory2.createTypeface(1.0f, 600, 13.0f, 1.0f)
            edit.setTypeface(typeface)
            edit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            if (darkMode) {
                edit.setTextColor(ViewHelper3.resolveThemeColor(R.attr.afd))
                edit.setHintTextColor(ViewHelper3.resolveThemeColor(R.attr.afi))
            } else {
                edit.setTextColor(ViewHelper3.resolveThemeColor(R.attr.asx))
                edit.setHintTextColor(ViewHelper3.resolveThemeColor(R.attr.at2))
            }
        }
        
        contentEdit?.let { edit ->
            val typeface = TypefaceFactory2.createTypeface(1.0f, 800, 14.0f, 1.0f)
            edit.setTypeface(typeface)
            edit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
            if (Build.VERSION.SDK_INT >= 28) {
                edit.setLineHeight(DpConverter2.dpToPx(21).toInt())
            }
            if (darkMode) {
                edit.setTextColor(ViewHelper3.resolveThemeColor(R.attr.afa))
                edit.setHintTextColor(ViewHelper3.resolveThemeColor(R.attr.afi))
            } else {
                edit.setTextColor(ViewHelper3.resolveThemeColor(R.attr.asu))
                edit.setHintTextColor(ViewHelper3.resolveThemeColor(R.attr.at2))
            }
        }
        
        templateButton?.let { btn ->
            btn.LJJJJJ(AwS594S0100000_32(this, 17))
            btn.LJJJLZIJ(true)
            if (darkMode) {
                btn.setIconTintColor(ViewHelper3.resolveThemeColor(R.attr.afa))
            } else {
                btn.setIconTintColor(ViewHelper3.resolveThemeColor(R.attr.asu))
            }
        }
        
        secondaryButton?.let { btn ->
            btn.LJJJJJ(AFwS219S0000000_2.`get$arr$`(60))
            btn.LJJJLZIJ(true)
            btn.setTextColor(ViewHelper3.resolveThemeColor(R.attr.asu))
        }
        
        applySizeToButton()
        
        for (inputField in InputField.values()) {
            val editText = when (inputField) {
                InputField.SENDER -> senderEdit
                InputField.RECEIVER -> receiverEdit
                InputField.CONTENT -> contentEdit
            }
            
            if (editText != null) {
                val hint = when (inputField) {
                    InputField.CONTENT -> ViewHelper3.getStringOrEmpty(R.string.gio)
                    else -> ViewHelper3.getStringOrEmpty(R.string.gil)
                }
                
                val maxLength = inputField.maxLength
                val hintFilter = if (FlagHolderNasturtium.newFilterEnabled.value as Boolean) {
                    TextLengthFilter2(maxLength, editText, hint)
                } else {
                    MaxLengthInputFilter3(maxLength, editText, hint)
                }
                editText.filters = arrayOf<InputFilter>(hintFilter)
            }
        }
        
        secondaryButton?.let { btn ->
            ViewUtils5.setOnClickListener(btn, ViewActionListener(viewModel, 7))
        }
    }

    fun applySizeToButton() {
        val button = secondaryButton ?: return
        val topOffset = when (screenSize) {
            ScreenSize3.NORMAL -> DpConverter2.dpToPx(88)
            ScreenSize3.SMALL -> DpConverter2.dpToPx(24)
            ScreenSize3.VERY_SMALL -> DpConverter2.dpToPx(12)
        }.toInt()
        RtlUtils4.updateMargins(button, top = topOffset)
    }

    fun getFragment(): Fragment? {
        val holder = findSafContextHolder(context)
        val host = holder?.currentSceneHost()
        if (host != null) return host as Fragment
        
        val activity = getActivityFromContext(context)
        if (activity != null) {
            val safActivity = getActivityFromContext(context)
            val isSaf = if (SafConfig.isEnabled()) {
                safActivity is SafActivity
            } else {
                safActivity is SafActivity && safActivity.enableSAF
            }
            if (!isSaf) return ViewTagHelper.findFragment(this)
        }
        
        var current = ViewTagHelper.findFragment(this)
        if (current != null) {
            val fragmentContext = current.context
            val ctxActivity = if (fragmentContext != null) getActivityFromContext(fragmentContext) else null
            val ctxIsSaf = if (SafConfig.isEnabled()) {
                ctxActivity is SafActivity
            } else {
                ctxActivity is SafActivity && ctxActivity.enableSAF
            }
            if (!ctxIsSaf) return ViewTagHelper.findFragment(this)
            
            while (current != null) {
                if (current is SceneHost5) return current
                current = current.parentFragment
            }
            return ViewTagHelper.findFragment(this)
        }
        return ViewTagHelper.findFragment(this)
    }

    fun getTransitionHideViewConfigs(): List<ShowHideViewConfig> {
        return listOf(
            ShowHideViewConfig(
                Collections.singletonList(receiverEdit), 0L
            ),
            ShowHideViewConfig(
                Collections.singletonList(contentEdit), 100L
            ),
            ShowHideViewConfig(
                listOf(senderEdit, templateButton),
                200L
            ),
            ShowHideViewConfig(
                listOf(statusText, sendButton, secondaryButton),
                550L
            )
        )
    }

    var keyboardWatcher: KeyboardHeightPopup2? = null

    private fun setupKeyboardListener(viewModel: GreetingCardViewModel) {
        setupOldKeyboardListener(viewModel)
    }

    init {
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.d9o, this, true)
        this.contentView = findViewById(R.id.beq)
        this.contentContainer = findViewById(R.id.ejo)
        this.placeholderView = findViewById(R.id.dou)
        this.emptyView = findViewById(R.id.fyf)
        this.cardLayout = findViewById(R.id.iqf)
        this.backgroundImage = findViewById(R.id.d3l)
        this.countDownView = findViewById(R.id.n7r)
        this.alphaPlayerView = findViewById(R.id.aos)
        this.statusText = findViewById(R.id.view_status_text)
        this.senderEdit = findViewById(R.id.u3a)
        this.receiverEdit = findViewById(R.id.s6u)
        this.contentEdit = findViewById(R.id.ek0)
        this.cardImage = findViewById(R.id.usl)
        this.sendButton = findViewById(R.id.u6)
        this.sendButtonContainer = findViewById(R.id.u8)
        this.secondaryButton = findViewById(R.id.dpr)
        this.templateButton = findViewById(R.id.fhe)
    }

    private fun setupOldKeyboardListener(viewModel: GreetingCardViewModel) {
        if (cardLayout == null) return
        val activity = TuxDialogHelper.findActivity(context)
        if (activity == null) return
        val card = cardLayout ?: return
        val watcher = KeyboardHeightPopup2(activity, AwS559S0100000_32(card, 8))
        val listener = CardEditFocusListener(this, BooleanHolder(), viewModel)
        watcher.addListener(listener)
        watcher.onResume()
        keyboardWatcher = watcher
    }

    fun setSendUI(viewModel: GreetingCardViewModel) {
        val hideSet = Collections.singletonList(
            ShowHideViewConfig(
                Collections.singletonList(cardImage),
                0L
            )
        )
        animateTransition(
            getTransitionHideViewConfigs(),
            hideSet,
            AFwS213S0000000_32.`get$arr$`(8)
        )
        ViewVisibilityHelper.hide(placeholderView)
        backgroundImage?.let { ViewUtils5.setImageAlpha(it, 1.0f) }
        alphaPlayerView?.stop()
        alphaPlayerView?.release()
        ViewVisibilityHelper.hide(alphaPlayerView)
        sendButton?.let { btn ->
            btn.setText(ViewHelper3.getStringOrEmpty(R.string.gi8))
            ViewUtils5.setOnClickListener(btn, ViewClickListener(this, viewModel, 1))
        }
        if (viewModel.receivers.isEmpty()) {
            ViewVisibilityHelper.hide(templateButton)
        } else {
            templateButton?.let { btn ->
                ViewVisibilityUtils.show(btn)
                ViewUtils5.setOnClickListener(btn, ViewClickListener(this, viewModel, 2))
            }
        }
        senderEdit?.let { edit ->
            if (EmptyTextChecker.isBlankText(edit, false)) {
                edit.setText(SpannableStringBuilder(viewModel.senderText))
            }
            edit.keyListener = edit.originalKeyListener
            edit.setOnEditCallback(SendButtonCheckAction(this))
            edit.isEnabled = true
        }
        receiverEdit?.let { edit ->
            if (EmptyTextChecker.isBlankText(edit, false)) {
                edit.setText(SpannableStringBuilder(viewModel.receiverText))
            }
            edit.keyListener = edit.originalKeyListener
            edit.setOnEditCallback(SendButtonCheckAction2(this))
            edit.isEnabled = true
        }
        contentEdit?.let { edit ->
            if (EmptyTextChecker.isBlankText(edit, true)) {
                edit.setText(SpannableStringBuilder(viewModel.contentText))
            }
            edit.setOnEditCallback(SendButtonCheckAction3(this))
            edit.keyListener = edit.originalKeyListener
            edit.setFocusable(true)
            edit.setFocusableInTouchMode(true)
            if (viewModel.receivers.isEmpty()) {
                focusRequested = true
                edit.requestFocus()
                KeyboardUtils.showKeyboard(edit)
            }
        }
        appendIconSpan()
    }

    var alphaAnimator: Animator? = null
    var iconSpan: ImageSpan? = null
    var hasInitialized: Boolean? = null
    var sendButtonEnabled = true
    var focusRequested = false
    var transitionSet: AnimatorSet? = null
    val dataSources: MutableMap<CardSource, DataSource> = LinkedHashMap()
    var active = false
    var darkMode = false
    var cardKey = ""
    var screenSize = ScreenSize3.NORMAL
    var resultPending = false
}
