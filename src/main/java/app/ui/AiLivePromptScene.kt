package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.click.ShootClickListener
import Y.DispatchingConsumer4
import callbacks.RunnableAction21
import callbacks.RunnableAction90
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.gamora.editor.ailive.newprompt.core.`AILivePhotoPromptV2Scene$initObserver$1`
import com.ss.android.ugc.tiktok.lite.R
import insets.KeyboardInsets
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7

class AiLivePromptScene : BaseFragment2<AiLivePhotoStates, AILivePhotoActionsV2>(), KeyboardVisibilityListener {

  var loadingAnimator: ObjectAnimator? = null
  var sceneHelper: AILivePromptConsumable? = null
  var shouldByPass = false
  var savedSoftInputMode: Int? = null
  var hasLoadedImage = false
  var isShaderReady = false
  var isKeyboardShown = false
  var imageLoadPending = false
  var keyboardAnimator: ValueAnimator? = null
  val rootContainerLazy = Lazies.create(AwS534S0100000_7(this, 338))
  val titleViewLazy = Lazies.create(AwS534S0100000_7(this, 349))
  val closeButtonLazy = Lazies.create(AwS534S0100000_7(this, 341))
  val imageViewLazy = Lazies.create(AwS534S0100000_7(this, 351))
  val previewViewLazy = Lazies.create(AwS534S0100000_7(this, 353))
  val imageContainerLazy = Lazies.create(AwS534S0100000_7(this, 352))
  val animViewLazy = Lazies.create(AwS534S0100000_7(this, 342))
  val backgroundViewLazy = Lazies.create(AwS534S0100000_7(this, 340))
  val promptListLazy = Lazies.create(AwS534S0100000_7(this, 331))
  val promptEditTextLazy = Lazies.create(AwS534S0100000_7(this, 345))
  val submitButtonLazy = Lazies.create(AwS534S0100000_7(this, 347))
  val normalPanelLazy = Lazies.create(AwS534S0100000_7(this, 350))
  val keyboardPanelLazy = Lazies.create(AwS534S0100000_7(this, 348))
  val lineViewLazy = Lazies.create(AwS534S0100000_7(this, 336))
  val extraViewLazy = Lazies.create(AwS534S0100000_7(this, 334))
  val optionButtonLazy = Lazies.create(AwS534S0100000_7(this, 339))
  val aiWriterButtonLazy = Lazies.create(AwS534S0100000_7(this, 330))
  val rotateLoadingViewLazy = Lazies.create(AwS534S0100000_7(this, 333))
  val rotateTargetViewLazy = Lazies.create(AwS534S0100000_7(this, 335))
  val defaultPromptHolderLazy = Lazies.create(AwS534S0100000_7(this, 343))
  val placeholderViewLazy = Lazies.create(AwS534S0100000_7(this, 337))
  val topSpaceLazy = Lazies.create(AwS534S0100000_7(this, 332))
  val keyboardListenerLazy = Lazies.create(AwS534S0100000_7(this, 344))
  val promptSetLazy = Lazies.create(AFwS181S0000000_7.`get$arr$`(176))
  val reportedPromptsLazy = Lazies.create(AFwS181S0000000_7.`get$arr$`(177))
  val disposables = DisposableBag()
  var animateOnKeyboard = true
  val inputMethodManagerLazy = Lazies.create(AwS534S0100000_7(this, 355))
  var keyboardAnimDuration = 500L
  val bottomPanelLazy = Lazies.create(AwS534S0100000_7(this, 354))
  val imageSpecNormal = DimensionPair(PxRounding.round(UnitUtils.dp(78)))
  val imageSpecKeyboard = DimensionPair(PxRounding.round(UnitUtils.dp(12)))
  val boundsSpecNormal = BoundsSpec(
      PxRounding.round(UnitUtils.dp(80)),
      PxRounding.round(UnitUtils.dp(32)),
      PxRounding.round(UnitUtils.dp(31)))
  val boundsSpecKeyboard = BoundsSpec(
      PxRounding.round(UnitUtils.dp(6)),
      PxRounding.round(UnitUtils.dp(10)),
      PxRounding.round(UnitUtils.dp(95)))
  val layoutSpecNormal = LayoutSpec(
      PxRounding.round(UnitUtils.dp(10)),
      PxRounding.round(UnitUtils.dp(16)),
      PxRounding.round(UnitUtils.dp(16)),
      PxRounding.round(UnitUtils.dp(48)),
      1f)
  val layoutSpecKeyboard = LayoutSpec(
      PxRounding.round(UnitUtils.dp(21)),
      PxRounding.round(UnitUtils.dp(256)),
      PxRounding.round(UnitUtils.dp(28)),
      PxRounding.round(UnitUtils.dp(32)),
      0f)
  val statusBarHeightLazy = Lazies.create(AwS534S0100000_7(this, 346))
  var imageRatio: Float = 1f
  var lastKeyboardHeight = -1
  var imageSize = Size(-1, -1)
  val promptTextWatcher = PromptTextWatcher(this, 1)

  companion object {
    /** Applies one frame of the transition between the keyboard-hidden and keyboard-shown layouts. */
    @JvmStatic
    fun applyKeyboardFrame(
        startImage: Pair<DimensionPair, DimensionPair>,
        startLayout: Pair<LayoutSpec, LayoutSpec>,
        startBounds: Pair<BoundsSpec, BoundsSpec>,
        scene: AiLivePromptScene,
        showKey: Boolean,
        keyHeight: Int,
        value: Float,
    ) {
      val bottomPanelMargin = lerpInt(value, startImage.first.bottomMargin, startImage.second.bottomMargin)
      val submitStart = lerpInt(value, startLayout.first.startMargin, startLayout.second.startMargin)
      val submitEnd = lerpInt(value, startLayout.first.endMargin, startLayout.second.endMargin)
      val submitBottom = lerpInt(value, startLayout.first.bottomMargin, startLayout.second.bottomMargin)
      val submitHeight = lerpInt(value, startLayout.first.height, startLayout.second.height)
      val containerTop = lerpInt(value, startBounds.first.topMargin, startBounds.second.topMargin)
      val containerBottom = lerpInt(value, startBounds.first.bottomMargin, startBounds.second.bottomMargin)
      val previewHorizontal = lerpInt(value, startBounds.first.horizontalMargin, startBounds.second.horizontalMargin)
      val startAlpha = startLayout.first.alpha
      // Panels fade at twice the speed of the rest of the transition.
      val panelAlpha = (startLayout.second.alpha - startAlpha) * value * 2 + startAlpha
      ViewSpacing.updateMargin(scene.bottomPanelLazy.value as View, null, null, null, bottomPanelMargin, false, 23)
      ViewSpacing.updateMargin(scene.getSubmitButton(), submitStart, null, submitEnd, submitBottom, false, 18)
      ViewSizes.updateSize(-1, submitHeight, scene.getSubmitButton())
      ViewSpacing.updateMargin(scene.getImageContainer(), null, containerTop, null, containerBottom, false, 21)
      ViewSpacing.updateMargin(scene.getPreviewView(), previewHorizontal, null, previewHorizontal, null, false, 26)
      (scene.titleViewLazy.value as TuxTextView).alpha = if (scene.isKeyboardShown) 1 - value else value
      ToolsLog.info(AiAliveLogger.tag,
          "showKey:$showKey, keyHeight:$keyHeight, ivW:${scene.getImageContainer().width}, ivH:${scene.getImageContainer().height}, value:$value")
      (scene.normalPanelLazy.value as LinearLayout).alpha = panelAlpha
      (scene.keyboardPanelLazy.value as LinearLayout).alpha = 1f - panelAlpha
      scene.updateImageAspect()
      scene.updateImageLayout()
    }

    @JvmStatic
    fun lerpInt(value: Float, startValue: Int, endValue: Int): Int {
      return (startValue + (endValue - startValue) * value).toInt()
    }
  }

  override fun onKeyboardShow(height: Int) {
    if (isKeyboardShown) {
      return
    }
    ToolsLog.infoTagged(AiAliveLogger.tag, "AILivePhotoV2Scene", "keyboard show")
    isKeyboardShown = true
    layoutSpecKeyboard.startMargin = ScreenUtils.getScreenWidth() -
        ((keyboardPanelLazy.value as View).measuredWidth + PxRounding.round(UnitUtils.dp(16)) * 2) -
        layoutSpecKeyboard.endMargin
    applyAnimatedKeyboard(
        Pair(imageSpecNormal, imageSpecKeyboard),
        Pair(layoutSpecNormal, layoutSpecKeyboard),
        Pair(boundsSpecNormal, boundsSpecKeyboard),
        true,
        height)
  }

  override fun onKeyboardHide(height: Int) {
    if (!isKeyboardShown) {
      return
    }
    ToolsLog.infoTagged(AiAliveLogger.tag, "AILivePhotoV2Scene", "keyboard hide")
    isKeyboardShown = false
    getPromptEditText().clearFocus()
    applyAnimatedKeyboard(
        Pair(imageSpecKeyboard, imageSpecNormal),
        Pair(layoutSpecKeyboard, layoutSpecNormal),
        Pair(boundsSpecKeyboard, boundsSpecNormal),
        false,
        height)
  }

  override fun onKeyboardHeightChange(height: Int) {}

  fun computeImageSize(containerRatio: Float, imageRatio: Float): Size {
    if (imageRatio <= containerRatio) {
      return Size(getImageContainer().width, (getImageContainer().width * imageRatio).toInt())
    }
    var targetW = (getImageContainer().height / imageRatio).toInt()
    var targetH = getImageContainer().height
    if (targetW > getImageContainer().width) {
      targetW = getImageContainer().width
      targetH = (getImageContainer().width * imageRatio).toInt()
    }
    return Size(targetW, targetH)
  }

  fun getAiWriterButton(): View {
    return aiWriterButtonLazy.value as View
  }

  fun getPromptEditText(): SearchEditText {
    return promptEditTextLazy.value as SearchEditText
  }

  fun getSubmitButton(): FrameLayout {
    return submitButtonLazy.value as FrameLayout
  }

  fun getImageView(): SmartImageView {
    return imageViewLazy.value as SmartImageView
  }

  fun getImageContainer(): View {
    return imageContainerLazy.value as View
  }

  fun getPreviewView(): View {
    return previewViewLazy.value as View
  }

  fun getPromptList(): AILivePhotoPromptsListView {
    return promptListLazy.value as AILivePhotoPromptsListView
  }

  fun getAnimView(): AnimationPhotoAnimView {
    return animViewLazy.value as AnimationPhotoAnimView
  }

  fun setPromptHint(editText: SearchEditText, text: String): Boolean {
    if (getStore().state.context.getEnterFrom() != AiLiveEnterFrom.SHOOT) {
      return false
    }
    if (text.length == 0) {
      return false
    }
    editText.setHint(text)
    return true
  }

  fun onClickWithGenerateCheck(onClick: () -> Unit) {
    if (getStore().state.isGenerating) {
      showGeneratingToast()
      return
    }
    onClick.invoke()
  }

  fun hideKeyboard(): Boolean {
    if (!isKeyboardShown) {
      return false
    }
    getPromptEditText().clearFocus()
    val manager = inputMethodManagerLazy.value as InputMethodManager?
    manager?.hideSoftInputFromWindow(getPromptEditText().windowToken, 0)
    return true
  }

  fun setRotateLoading(animate: Boolean) {
    if (AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_alive_new_prompt_page_use_shader", true, true) &&
        (Build.SUPPORTED_64_BIT_ABIS.size != 0 ||
            !AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_alive_new_prompt_page_32bit_downgrade", true, true))) {
      if (!isShaderReady) {
        return
      }
      if (animate) {
        if (getAnimView().visibility != View.VISIBLE) {
          getAnimView().onResume()
          getAnimView().visibility = View.VISIBLE
        }
      } else if (getAnimView().visibility == View.VISIBLE) {
        getAnimView().onPause()
        getAnimView().visibility = View.INVISIBLE
      }
    }
  }

  fun reportPrompts() {
    for (item in getPromptList().getAttachedItemList()) {
      val model = item.model
      val position = item.position
      if (model is PromptModel) {
        @Suppress("UNCHECKED_CAST")
        val reported = reportedPromptsLazy.value as MutableSet<Any?>
        if (reported.add(model.prompt)) {
          AiLivePhotoEventReporter.reportPromptShow(getStore().state.editModel, position + 1, model)
        }
      }
    }
  }

  fun applyAnimatedKeyboard(
      startImage: Pair<DimensionPair, DimensionPair>,
      startLayout: Pair<LayoutSpec, LayoutSpec>,
      startBounds: Pair<BoundsSpec, BoundsSpec>,
      showKey: Boolean,
      keyHeight: Int,
  ) {
    if (AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_alive_new_prompt_keyboard_animation", true, true) &&
        (Build.SUPPORTED_64_BIT_ABIS.size != 0 ||
            !AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_alive_new_prompt_page_32bit_downgrade", true, true))) {
      keyboardAnimator?.cancel()
      val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(keyboardAnimDuration)
      animator.interpolator = Interpolators.get()
      keyboardAnimator = animator
      animator.addUpdateListener(KeyboardUpdateListener(startImage, startLayout, startBounds, this, showKey, keyHeight))
      keyboardAnimator?.addListener(KeyboardAnimatorListener(this, showKey))
      keyboardAnimator?.start()
      return
    }
    ViewSpacing.updatePadding(rootContainerLazy.value as View, null, null, null, if (showKey) keyHeight else 0, 23)
    if (getImageView().visibility != View.VISIBLE) {
      setRotateLoading(false)
    }
    applyKeyboardFrame(startImage, startLayout, startBounds, this, showKey, keyHeight, 1f)
    SceneHandlers.post(this, RunnableAction21(this, showKey, 2))
  }

  fun showGeneratingToast() {
    val activityRef = mActivity ?: return
    val toast = CreativeToastBuilder()
    toast.message(activityRef.getString(R.string.cju))
    toast.duration(3000L)
    ToastHelper.show(activityRef, 8008, toast)
  }

  fun showGeneratingFailToast() {
    val activityRef = mActivity ?: return
    val toast = CreativeToastBuilder()
    toast.message(activityRef.getString(R.string.cll, 400))
    toast.duration(3000L)
    ToastHelper.show(activityRef, 8007, toast)
  }

  fun setLoading(animate: Boolean) {
    if (animate) {
      (rotateLoadingViewLazy.value as View).visibility = View.VISIBLE
      ViewVisibility.hide(getAiWriterButton())
      val animator = ObjectAnimator.ofFloat(rotateTargetViewLazy.value, "rotation", 0f, 360f)
      loadingAnimator = animator
      loadingAnimator?.duration = 800L
      loadingAnimator?.repeatMode = ValueAnimator.RESTART
      loadingAnimator?.repeatCount = ValueAnimator.INFINITE
      loadingAnimator?.start()
      return
    }
    ViewVisibility.hide(rotateLoadingViewLazy.value as View)
    getAiWriterButton().visibility = View.VISIBLE
    loadingAnimator?.cancel()
    loadingAnimator = null
  }

  fun updateSubmitEnabled() {
    val submitButton = getSubmitButton()
    val prompt = getStore().state.promptInfo.prompt
    submitButton.alpha = if (prompt != null && prompt.length != 0 && !getStore().state.isGenerating) 1f else 0.4f
  }

  fun updateImageLayout() {
    if (TextChecks.hasContent(getStore().state.promptInfo.prompt)) {
      return
    }
    if (imageSize.width > 0 && imageSize.height > 0) {
      val ratio = imageSize.height * 1f / imageSize.width
      val newImageSize = computeImageSize(getImageContainer().height * 1f / getImageContainer().width, ratio)
      val previewView = getPreviewView()
      val layoutParams = previewView.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.width = newImageSize.width
      layoutParams.height = newImageSize.height - 2
      previewView.layoutParams = layoutParams
    }
  }

  fun updateImageAspect() {
    val prompt = getStore().state.promptInfo.prompt
    if (prompt != null && prompt.length != 0) {
      val newSize = computeImageSize(getImageContainer().height * 1f / getImageContainer().width, imageRatio)
      ToolsLog.info(AiAliveLogger.tag, "calW:${newSize.width}, calH:${newSize.height}, imageRatio:$imageRatio")
      val outlineProvider = ImageOutlineProvider(3)
      val view = getImageView()
      view.setAspectRatio(1 / imageRatio)
      view.outlineProvider = outlineProvider
      view.clipToOutline = true
      val newLp = view.layoutParams as ViewGroup.MarginLayoutParams
      newLp.width = newSize.width
      newLp.height = newSize.height - 2
      view.layoutParams = newLp
    }
  }

  fun updateAiWriterVisibility() {
    updateSubmitEnabled()
    if (!AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_live_new_prompt_page_ai_writer_enable", true, false)) {
      ViewVisibility.hide(getAiWriterButton())
      return
    }
    val prompt = getStore().state.promptInfo.prompt
    if (prompt != null && prompt.length != 0) {
      getAiWriterButton().visibility = View.VISIBLE
      return
    }
    ViewVisibility.hide(getAiWriterButton())
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val activity = mActivity
    if (activity != null) {
      if (!AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_live_new_prompt_page_default_prompt_enable", true, false)) {
        (defaultPromptHolderLazy.value as View).visibility = View.GONE
        val promptList: View = getPromptList()
        val oldVisibility = promptList.visibility
        promptList.visibility = View.GONE
        VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, promptList)
      }
      getAiWriterButton().setOnClickListener(ShootClickListener(this, 14))
      getSubmitButton().setOnClickListener(ShootClickListener(this, 15))
      (closeButtonLazy.value as View).setOnClickListener(ShootClickListener(this, 16))
      (optionButtonLazy.value as View).setOnClickListener(ShootClickListener(this, 17))
      getImageView().setOnClickListener(ShootClickListener(this, 18))
      val closeArea: View? = findViewById(R.id.k0w)
      closeArea?.setOnClickListener(ShootClickListener(this, 19))
      getImageContainer().setOnClickListener(ShootClickListener(this, 20))
      getPreviewView().setOnClickListener(ShootClickListener(this, 21))
      if (AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_alive_new_prompt_page_title_not_translate", true, true)) {
        (titleViewLazy.value as TextView).text = "AI Alive"
      } else {
        (titleViewLazy.value as TextView).text = resources.getString(R.string.et)
      }
      ViewSpacing.updateMargin(closeButtonLazy.value as View, null, (statusBarHeightLazy.value as Number).toInt(), null, null, false, 29)
      ViewSpacing.updateMargin(titleViewLazy.value as View, null, (statusBarHeightLazy.value as Number).toInt(), null, null, false, 29)
      getPromptList().bindLifecycle(lifecycle)
      getPromptList().setItemBackGroundColorRes(R.attr.zc)
      val bottomPanel = bottomPanelLazy.value as View
      val panelBackground = RoundDrawableBuilder()
      panelBackground.solidColorAttr = R.attr.yx
      panelBackground.cornerRadius = PxRounding.round(UnitUtils.dp(20)).toFloat()
      bottomPanel.background = panelBackground.build(bottomPanel.context)
      if (AbTestSettings.getPrimaryProvider().getInt(31744, 0, "studio_ai_live_new_prompt_page_button_style", true) == 1) {
        val submitButton: View = getSubmitButton()
        val submitBackground = RoundDrawableBuilder()
        submitBackground.solidColor = -1
        submitBackground.cornerRadius = PxRounding.round(UnitUtils.dp(24)).toFloat()
        submitButton.background = submitBackground.build(activity)
      }
      getPromptEditText().filters = arrayOf<InputFilter>(PromptLengthFilter(this))
      val editText: TextView = getPromptEditText()
      editText.addTextChangedListener(promptTextWatcher)
      editText.setOnEditorActionListener(PromptEditorActionListener.INSTANCE)
      SceneHandlers.post(this, RunnableAction90(this, 75))
      (keyboardListenerLazy.value as SoftKeyBoardListener).start()
      if (AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_alive_new_prompt_keyboard_animation", true, true) &&
          (Build.SUPPORTED_64_BIT_ABIS.size != 0 ||
              !AbTestSettings.getPrimaryProvider().getBoolean(31744, "studio_ai_alive_new_prompt_page_32bit_downgrade", true, true))) {
        KeyboardInsets.setAnimationCallback(rootContainerLazy.value as View, KeyboardInsetsCallback(this))
      }
    }
    lifecycle.addObserver(`AILivePhotoPromptV2Scene$initObserver$1`(this))
    subscribe(getStore(), PromptInfoSelector.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 352))
    subscribe(getStore(), GeneratingSelector.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 339))
    subscribe(getStore(), ImageRatioSelector.INSTANCE, Lifecycle.State.STARTED, AwS569S0100000_7(this, 344))
    val resumedState = Lifecycle.State.RESUMED
    subscribe(getStore(), ImageSizeSelector.INSTANCE, resumedState, AwS569S0100000_7(this, 347))
    subscribe(getStore(), ShaderReadySelector.INSTANCE, resumedState, AwS569S0100000_7(this, 351))
    CoroutineLauncher.launch(lifecycleScope, null, null, ImageInfoCollector(this, null), 3)
    CoroutineLauncher.launch(lifecycleScope, null, null, ImageRatioCollector(this, null), 3)
    (keyboardListenerLazy.value as SoftKeyBoardListener).setListener(this)
  }

  fun onClick(view: View) {
    val id = view.id
    if (id == R.id.dq0) {
      isKeyboardShown = false
      getActions().onBack.invoke()
    } else if (id == R.id.idj) {
      val prompt = getStore().state.promptInfo.prompt
      if (prompt != null && prompt.length != 0) {
        onClickWithGenerateCheck(AwS534S0100000_7(this, 356))
      }
    } else if (id == R.id.ajc) {
      if (getStore().state.isGenerating) {
        return
      }
      val text = EditTextReader.readText(
          getPromptEditText(),
          ReadTextToken(
              "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0HZ4QeWTB9QhiAYCdRmXrnRXiUj1OPvMBfeP8b5puw5jCYHSaBtBm9GkICsFIAw==",
              null)).toString()
      val disposable = getActions().submitPrompt.invoke(text)
          .observeOn(UiSchedulers.main())
          .doOnSubscribe(DispatchingConsumer4(this, 27))
          .doOnTerminate(DispatchingConsumer4(this, 28))
          .doFinally(DispatchingConsumer4(this, 29))
          .subscribe(DispatchingConsumer4(this, 30), DispatchingConsumer4(this, 26))
      DisposableBags.add(disposables, disposable)
    }
  }

  override fun onCreateView_2(
      inflater: LayoutInflater,
      container: ViewGroup,
      savedInstanceState: Bundle?
  ): ViewGroup {
    return inflater.cloneInContext(ThemedContext(mActivity, R.style.x2))
        .inflate(R.layout.er6, container, false) as ViewGroup
  }

  override fun onHide() {
    savedSoftInputMode?.let { mode ->
      mActivity?.window?.setSoftInputMode(mode)
    }
    isKeyboardShown = false
    getPromptList().setShowing(false)
  }

  override fun onShow() {
    savedSoftInputMode = mActivity?.window?.attributes?.softInputMode
    mActivity?.window?.setSoftInputMode(0x00000010)
    getPromptList().setShowing(true)
    shouldByPass = false
    (reportedPromptsLazy.value as MutableSet<*>).clear()
    reportPrompts()
  }
}
