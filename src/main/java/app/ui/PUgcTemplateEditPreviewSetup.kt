package app.ui

import android.graphics.Color
import android.os.Build
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.AkS12S0000000_32
import app.ui.click.AkS54S0100000_32
import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS173S1100000_32
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS628S0100000_32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import Y.AObserverS218S0100000_32

// Initial setup of the scene, run when its activity is created.
class PUgcTemplateEditPreviewSetup(private val scene: PugcTemplateEditScene) {

    suspend fun run() {
        withContext(Dispatchers.IO, PreviewInitCoroutine(scene))
        scene.editModel?.apply {
            if (creativeModel.pugcTemplateData.isFromCreateTemplate) {
                (scene.titleHint.value as TextView).setText(R.string.eze)
                (scene.descriptionView.value as TextView).setText(R.string.rtz)
            }
            if (NetworkChecker2.isAvailable()) {
                ViewVisibilityUtils.show(scene.headerHolder.value as View)
                if (NetworkChecker2.isAvailable()) {
                    ViewVisibilityUtils.hide(scene.titleContainer.value as View)
                    ViewVisibilityUtils.hide(scene.findViewById<View>(R.id.u3i))
                    ViewVisibilityUtils.hide(scene.findViewById<View>(R.id.u3k))
                }
                scene.mActivity?.run {
                    scene.editModel!!.creativeModel.pugcTemplateData.templateTitle.let {
                        (scene.headerHolder.value as MessageContainer?)?.apply {
                            HeaderProvider2(this@run).apply {
                                setName(scene.getString(R.string.tqh))
                                setDescription(scene.getString(R.string.tqf))
                                setHasRequiredMark(true)
                            }.also {
                                setHeader(it)
                            }
                            //  createTemplateInput
                            FormInputView(this@run).apply {
                                setPlaceholderText(scene.getString(R.string.tqg))
                                setClearIconVisible(true)
                                setValidationStatus(0)
                            }.also { scene.titleInput = it }
                            scene.titleInput?.apply {
                                setImeOptions(EditorInfo.IME_ACTION_DONE)
                                if (StringUtils3.isNotEmpty(it)) {
                                    editText.setText(it)
                                }
                                setMaxLines(1)
                                setSingleLine(true)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    setEditTextImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
                                }
                                addTextWatcher(scene.eventListener)
                                setOnEditorActionListener(
                                    HideKeyboardOnDoneAction(
                                        this
                                    )
                                )
                            }
                            scene.titleInput?.setEditTextFilters(
                                arrayOf<InputFilter>(scene.lifecycleHelper, scene.titleTextFilter)
                            )
                            setContent(scene.titleInput)
                        }
                        LayoutSizer.attach(
                            scene.headerHolder.value as View,
                            AwS173S1100000_32(scene, it, 1)
                        )
                    }
                }
            } else {
                ViewVisibilityUtils.hide(scene.headerHolder.value as View)
            }
            scene.switchView.setChecked(scene.initialChecked)
            (scene.iconView).run {
                ThemeAttrResolver2.resolve(R.attr.e5, context)?.let {
                    setColorFilter(it)
                }
                ViewUtils5.alpha(this, 0.4f)
            }
            ViewUtils5.visibility(
                if (scene.isReadOnlyMode) View.GONE else View.VISIBLE,
                scene.hintContainer.value as View
            )
            ViewUtils5.visibility(
                if (scene.isReadOnlyMode) View.GONE else View.VISIBLE,
                scene.counterView.value as View
            )
            ViewUtils5.visibilityInt(scene.descriptionView.value as TextView, if (scene.isReadOnlyMode) View.VISIBLE else View.GONE)
            val dpOff = DisplayUtils.dpToPxSystem(
                if ((scene.counterView.value as View).visibility == View.VISIBLE) 16f else 20f
            ).toInt()
            (scene.titleContainer.value as View).layoutParams
                .let {
                    if (it is ViewGroup.MarginLayoutParams) it else null
                }?.let {
                    it.topMargin = dpOff
                    ViewUtils5.setLayoutParams(
                        scene.titleContainer.value as View,
                        it
                    )
                }
            (scene.radiusFrame.value as RoundedFrameLayout).setRadius(6.dp().toInt())
            if (FeatureGate9.isEnabled()) {
                val pair = PugcTemplateEditScene.groupSlotsByFd(scene.slots)
                val repeatedSlotGroups = pair.filterValues { groupSlots -> groupSlots.size > 1 }
                val repeatNums = repeatedSlotGroups.size
                if (repeatNums > 0) {
                    val i3w = EventParams7().apply {
                        putString(
                            "creation_id",
                            scene.editModel!!.creationId
                        )
                        putString("enter_from", "video_post_page")
                        putString("shoot_way", scene.editModel!!.mShootWay)
                        putInt(repeatNums, "repeat_nums")
                    }
                    Tracker43.trackEventAll("content_repeat_count", i3w.params)
                }
            }
            if (scene.isReadOnlyMode) {
                scene.switchView.isChecked()
                scene.applyReadOnlyMode()
            }
            // icon with click action
            scene.sceneContext?.let {
                (scene.tipTextView.value as TextView).movementMethod = LinkMovementMethod.getInstance()
                (scene.tipTextView.value as TextView).highlightColor = Color.TRANSPARENT
                (scene.tipTextView.value as TextView).text = it.getString(R.string.ru0).run {
                    val text = "$this  "
                    SpannableString(text).apply {
                        val iconSize = DisplayUtils.dpToPxSystem(16f).toInt()
                        // 使用 DSL 构建图标 Drawable
                        val iconDrawable = IconDrawable().apply {
                            iconRes = R.raw.icon_question_mark_circle_ltr
                            tintColorAttr = R.attr.a0u
                        }.build(it).apply {
                            setBounds(0, 0, iconSize, iconSize)
                        }
                        val icon = ImageSpan(iconDrawable)
                        try {
                            setSpan(icon, text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                        }

                        try {
                            setSpan(QuestionMarkSpan(scene, it), text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            //  set data
            scene.adapter = PUgcSlotsAdapter(AwS628S0100000_32(scene, 22))
            scene.getRecyclerView().run {
                setAdapter(scene.adapter)
                recycledViewPool.setMaxRecycledViews(0, 10)
                LinearLayoutManager(scene.requireSceneContext()).also {
                    it.orientation = LinearLayoutManager.HORIZONTAL
                    setLayoutManager(it)
                }
            }
            if (scene.slots.size < 3 || !scene.isReadOnlyMode) {
                (scene.validIconView.value as View?)?.apply {
                    ViewVisibilityUtils.hide(this)
                }
            }
            // set center
            if (scene.slots.size <= 5) {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.CENTER
                    it.setMargins(
                        12f.dp().toInt(),
                        16f.dp().toInt(),
                        12f.dp().toInt(),
                        16f.dp().toInt()
                    )
                    ViewUtils5.setLinearLayoutParams(
                        scene.getRecyclerView(),
                        it
                    )
                }
            } else {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.START
                    it.setMargins(
                        12f.dp().toInt(),
                        16f.dp().toInt(),
                        0,
                        16f.dp().toInt()
                    )
                    ViewUtils5.setLinearLayoutParams(
                        scene.getRecyclerView(),
                        it
                    )
                }
            }
            if (!scene.slots.isNullOrEmpty()) {
                scene.lifecycleScope.launch(Dispatchers.Main, block = SlotsLoadCoroutine(scene))
            }
            ViewUtils5.setOnClickListener(scene.backButton, CheckedChangeListener13(scene, 5))
            val top = MathUtils.roundToInt(10.dp())
            ParentViewPoster.postRectToParent(
                scene.overlayView.value as View,
                top,
                top,
                top,
                top
            )
            ViewUtils5.setOnTouchListener(AkS54S0100000_32(scene, 24), scene.overlayView.value as View)
        }

        if ((PreResizeSettings.isEnabled() || PreResizeAbSettings.isEnabled()) && PreResizeStrategy.get() == 2) {
            val application = AppContextHolder.application
            val editModel = scene.editModel
            AppCoroutineScopes.global.launch(Dispatchers.IO, block = PreResizeCoroutine(application, editModel))
        }
        val mainNavigator = NavigationUtils2.findNavigator(scene)
        mainNavigator.registerBackClose(
            scene,
            BackPressHandler18(scene, 4)
        )
        ViewUtils5.setOnTouchListener(AkS12S0000000_32(4), scene.backgroundView.value as View)
        ViewUtils5.setOnTouchListener(AkS54S0100000_32(scene, 25), scene.radiusFrame.value as View)
        ViewUtils5.setOnTouchListener(
            AkS54S0100000_32(scene, 26),
            scene.actionButton.value as View
        )
        ViewUtils5.setOnCheckedChangeListener(scene.switchView, CheckedChangeListener13(scene, 8))
        ViewUtils5.setOnTouchListener(AkS54S0100000_32(scene, 27), scene.descriptionView.value as View)
        val editModel = scene.editModel
        if (editModel != null) {
            val i3w = EventParams7().apply {
                val isFromCreateTemplate =
                    if (editModel.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0
                putInt(isFromCreateTemplate, "is_from_create_template")
                putString("creation_id", editModel.creationId)
                putString("enter_from", "video_post_page")
                putString("shoot_way", editModel.mShootWay)
                putInt(scene.slots.size, "clips_nums")
                putString("template_type", "pugc_template")
                putString("content_type", ContentInfoUtils.getContentTypeStr(editModel))
                putString("content_source", ContentInfoUtils.getContentSourceType(editModel))
            }
            Tracker43.trackEventAll("enter_template_setting_page", i3w.params)
        }
        run {
            if (scene.isStubInflated) return@run
            scene.isStubInflated = true
            val stubView = scene.findViewById<ViewStub>(R.id.vli)
            val baseEditModel = scene.editModel
            val hostActivity = scene.requireActivity() as HostActivity
            val layoutParams = (scene.stubContainer.value as View).layoutParams as FrameLayout.LayoutParams

            val scale = (scene.stubContainer.value as View).layoutParams.width / ScreenUtils6.getScreenWidth().toFloat()
            val eventType = "pugc_template_edit_page"
            val stickerEditorCallback = AwS542S0100000_15(scene, 308)
            val eventTracker = AwS542S0100000_15(scene, 309)
            StickerInteractExporter.attachStickerEditor(
                scale, stubView, layoutParams, null, hostActivity, scene, baseEditModel, eventType, stickerEditorCallback, eventTracker,
                AFwS270S0000000_32.`get$arr$`(120)
            )
        }

        ViewUtils5.setVisibility(View.GONE, scene.getSettingsPanel())
        if (ASwitch.enabled.value) {
            val showFreezeFrameSettings = scene.slots.any { it.isFreezeFrame() }
            if (showFreezeFrameSettings) {
                ViewUtils5.setVisibility(View.VISIBLE, scene.getSettingsPanel())
                ViewUtils5.setVisibility(View.VISIBLE, scene.freezeFrameContainer.value as ViewGroup)
                val eh = FreezeFrameSlotSettingFragment()
                eh.bindFreezeFrameSlot =
                    scene.editModel!!.creativeModel.publishModel.bindFreezeFrameSlot
                eh.callback = FreezeFrameCallback(scene)
                scene.add(
                    R.id.i7f,
                    eh,
                    "FreezeFrameSlotSetting"
                )
                // 记录冻结帧的绑定关系
                scene.slots.forEachIndexed { index, slot ->
                    if (slot.isFreezeFrame()) {
                        val originIndex =
                            scene.slots.indexOfFirst { it.uuid == slot.freezeBindOriginUUID }
                        if (originIndex >= 0) {
                            scene.slotGroups.getOrPut(originIndex) {
                                mutableSetOf()
                            }.add(index)
                        }
                    }
                }
            } else {
                ViewUtils5.setVisibility(View.GONE, scene.freezeFrameContainer.value as ViewGroup)
            }
        } else {
            ViewUtils5.setVisibility(View.GONE, scene.freezeFrameContainer.value as ViewGroup)
        }
        //  同素材设置
        if (FeatureGate9.isEnabled()) {
            val groupedSlots = PugcTemplateEditScene.groupSlotsByFd(scene.slots)
            val repeatedSlotGroups = groupedSlots.filterValues { groupSlots -> groupSlots.size > 1 }

            if (repeatedSlotGroups.isNotEmpty()) {
                ViewUtils5.setVisibility(View.VISIBLE, scene.getSettingsPanel())
                ViewUtils5.setVisibility(View.VISIBLE, scene.sameAssetContainer.value as ViewGroup)
                val ej = SameAssetSlotSettingFragment()
                ej.allowSameAssetSlot =
                    scene.editModel!!.creativeModel.publishModel.allowSameAssetSlot
                ej.callback = SameAssetSlotCallback(scene)
                scene.add(
                    R.id.t_i,
                    ej,
                    "SameAssetSlotSetting"
                )
            } else {
                // Hide container if no repeated slots found
                ViewUtils5.setVisibility(View.GONE, scene.sameAssetContainer.value as ViewGroup)
            }
        } else {
            ViewUtils5.setVisibility(View.GONE, scene.sameAssetContainer.value as ViewGroup)
        }

        scene.updateSeparator()
        if (SettingHolderM.flagValue.value) {
            scene.editorSession!!.uiState.observe(scene, AObserverS218S0100000_32(scene, 63))
        }
        scene.hasMovableSlots(scene.switchView.isChecked())

        // bind auto save
        scene.sceneHost?.let { host ->
            scene.diContainer =
                (AlsLogicContainerFinder.findLogicContainer(host) as FeatureAlsLogicContainer).LLJILLL
        }
        scene.diContainer?.let { s ->
            scene.autoSaveComponent =
                s.getInstance(null, PugcTemplateAutoSaveDraftComponent::class.java) as PugcTemplateAutoSaveDraftComponent
        }
    }
}
