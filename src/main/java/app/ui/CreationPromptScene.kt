/*
 * Drives a prompt panel for text-to-image and text-to-video creation. It inflates a hidden root,
 * and onViewCreated subscribes to fields of EditorProAIGCGeneratePanelStates. As those fields
 * change, it re-renders the prompt input, the aspect-ratio and duration pickers, the style list,
 * the quota label and the generate button. User choices go out through callbacks() (onRemoveIndex,
 * onScrollTo, onStyleSelected, onItemPick, onRestoreGenerateParams) rather than being written into
 * state here. Views are looked up lazily, so nothing that touches them may run before onCreateView
 * has returned the root. The panel stays GONE until animateLayout makes it visible.
 */
package app.ui

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils
import java.util.Collections

/**
 * compactLayout is read only in onViewCreated, where it selects the taller spacer heights (209/206
 * dp) and a 10 dp top margin for the input instead of 178/175 dp and 0.
 */
class CreationPromptScene(val compactLayout: Boolean) :
    BaseFragment2<EditorProAIGCGeneratePanelStates, PromptCallbacks>() {

    companion object {
        /**
         * Returns true only when FeatureGate59 is enabled and FeatureFlags104 reports the new
         * panel as disabled; if either check fails, the result is false.
         */
        @JvmStatic
        fun shouldShowLegacyPanel(): Boolean =
            FeatureGate59.isEnabled() && !FeatureFlags104.isNewPanelEnabled()

        /**
         * Shared row updater for a picker section. Both branches hide the picker and show the text
         * label; they differ only in whether the container is enabled and whether the chevron icon
         * is visible. Because && short-circuits, the data lambda is called only when enabled is
         * true. Example: enabled=true with an empty collection takes the else branch, so the row
         * is disabled and the chevron is hidden.
         */
        @JvmStatic
        fun updateSectionEnabled(
            enabled: Boolean,
            container: ConstraintLayout?,
            icon: TuxIconView?,
            picker: SegmentedControl2?,
            text: TuxTextView?,
            data: () -> Collection<*>,
        ) {
            if (enabled && !data().isEmpty()) {
                container?.setEnabled(true)
                if (picker != null) {
                    picker.setEnabled(true)
                    ViewUtils5.setPickerVisibility(picker, View.GONE)
                }
                if (text != null) {
                    ViewUtils5.setVisibility(View.VISIBLE, text)
                }
                if (icon != null) {
                    ViewUtils5.setIconVisibility(icon, View.VISIBLE)
                    // The chevron resource is set in both branches, so a row switched between
                    // states always shows the same glyph when visible.
                    icon.setIconRes(R.raw.icon_chevron_down_thin)
                }
            } else {
                container?.setEnabled(false)
                if (picker != null) {
                    picker.setEnabled(false)
                    ViewUtils5.setPickerVisibility(picker, View.GONE)
                }
                if (text != null) {
                    ViewUtils5.setVisibility(View.VISIBLE, text)
                }
                if (icon != null) {
                    ViewUtils5.setIconVisibility(icon, View.GONE)
                    icon.setIconRes(R.raw.icon_chevron_down_thin)
                }
            }
        }
    }

    var hintResId: Int? = null
    /**
     * Option list that last built the duration picker. bindDurationList compares the freshly
     * computed list with it structurally and rebuilds segments only on a difference. It starts
     * null, so the first bind that has a context always rebuilds.
     */
    var durationOptions: List<Double>? = null
    /**
     * Dropdown built by showGuideOverlay. showControl uses a safe call, so while this is null
     * nothing is shown, but the "show" event is still reported.
     */
    var popup: Popup2? = null

    /**
     * Each view below is resolved on first .value. requireViewById lookups must exist in the
     * inflated layout; findViewById lookups (pickers, style list, preview views) may be missing
     * and are handled as nullable wherever they are used.
     */
    val aspectOptionEntrance = LazyFactory2.create {
        requireViewById<LinearLayout>(R.id.aspect_ratio_entrance)
    }

    val aspectOptionIcon = LazyFactory2.create {
        requireViewById<TuxIconView>(R.id.iv_selected)
    }

    val aspectPicker = LazyFactory2.create {
        findViewById<SegmentedControl2>(R.id.aspect_ratio_picker)
    }

    val aspectOptionText = LazyFactory2.create {
        requireViewById<TuxTextView>(R.id.selected_text)
    }

    val aspectContainer = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.aspect_ratio_text_container)
    }

    val countText = LazyFactory2.create {
        requireViewById<TextView>(R.id.count_text)
    }

    val rootPanel = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.ad_prompt_panel_root_bg)
    }

    val scrollView = LazyFactory2.create {
        requireViewById<View>(R.id.et_prompt_sv)
    }

    val durationEntrance = LazyFactory2.create {
        requireViewById<LinearLayout>(R.id.duration_entrance)
    }

    val durationIcon = LazyFactory2.create {
        requireViewById<TuxIconView>(R.id.iv_duration_selected)
    }

    val durationPicker = LazyFactory2.create {
        findViewById<SegmentedControl2>(R.id.duration_picker)
    }

    val durationText = LazyFactory2.create {
        requireViewById<TuxTextView>(R.id.duration_select_text)
    }

    val durationContainer = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.duration_text_container)
    }

    val promptInput = LazyFactory2.create {
        requireViewById<SearchEditText>(R.id.et_prompt_tv)
    }

    val styleRow = LazyFactory2.create {
        requireViewById<LinearLayout>(R.id.style_entrance)
    }

    val sectionCard = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.section_card)
    }

    val sizeReferenceA = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.percent_height_reference_a)
    }

    val imageOptionCardA = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.btn_generate_5_minutes)
    }

    val imageOptionCardB = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.btn_generate_10_minutes)
    }

    val imageOptionCardC = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.btn_generate_15_minutes)
    }

    val generateButton = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.ad_prompt_genrate)
    }

    val generateIcon = LazyFactory2.create {
        requireViewById<TuxIconView>(R.id.generate_icon)
    }

    val loadingAnimation = LazyFactory2.create {
        requireViewById<LoadingAnimationView>(R.id.animation_view)
    }

    val generateLabel = LazyFactory2.create {
        requireViewById<View>(R.id.generate_text)
    }

    val generateBackground = LazyFactory2.create {
        requireViewById<View>(R.id.style_picker_bottom_panel)
    }

    val previewIcon = LazyFactory2.create {
        findViewById<TuxIconView>(R.id.style_picker_done)
    }

    val resourceList = LazyFactory2.create {
        findViewById<ResourceListView>(R.id.resource_list)
    }

    val previewButton = LazyFactory2.create {
        findViewById<DeferredValue2>(R.id.confirm)
    }

    val previewContainer = LazyFactory2.create {
        findViewById<ConstraintLayout>(R.id.confirm_container)
    }

    val previewText = LazyFactory2.create {
        findViewById<TuxTextView>(R.id.style_picker_title)
    }

    val previewView = LazyFactory2.create {
        findViewById<View>(R.id.cancel)
    }

    val generateContainer = LazyFactory2.create {
        requireViewById<ConstraintLayout>(R.id.edge_effect_container)
    }

    val sizeReferenceB = LazyFactory2.create {
        requireViewById<View>(R.id.percent_height_reference_b)
    }

    val hintText = LazyFactory2.create {
        requireViewById<TuxTextView>(R.id.panel_title)
    }

    val hintView = LazyFactory2.create {
        requireViewById<View>(R.id.panel_title_container)
    }

    val topSpacer = LazyFactory2.create {
        requireViewById<View>(R.id.reusable_element_placeholder_top)
    }

    val bottomSpacer = LazyFactory2.create {
        requireViewById<View>(R.id.reusable_element_placeholder_bottom)
    }
    /**
     * Read once when the scene is constructed. A value of 0 makes resizePanel do nothing and makes
     * animateLayout use its fixed 580 offset.
     */
    val keyboardHeight = KeyboardHeightHelper.getSavedKeyboardHeight()
    /**
     * Holds the value returned by CropRatioUtils.durationAt, not a picker position. It starts at
     * -1; whenever indexOfDuration returns -1 for it, bindDurationList falls back to position 0.
     */
    var selectedDurationIndex = -1

    /**
     * Uses the custom title resource from state when one is set, otherwise a default string.
     * Without a sceneContext the title text becomes null.
     */
    fun updateTitle() {
        val titleId = state().state.customPanelTitleNameResId
        val title: TextView = hintText.value
        val text: String?
        if (titleId != null) {
            text = sceneContext?.getString(titleId)
        } else {
            text = sceneContext?.getString(R.string.ckf)
        }
        title.text = text
    }

    /**
     * Does nothing when the scene has no context, because the keyboard helper needs one.
     */
    fun hideKeyboard() {
        val context = sceneContext
        if (context != null) {
            KeyboardUtils.hideKeyboard(context, promptInputView())
        }
    }

    fun durationPickerView(): SegmentedControl2? = durationPicker.value

    fun promptInputView(): SearchEditText = promptInput.value

    /**
     * Restores the last inputs for the current panel type. The image and video branches mirror
     * each other, except that image restores a style prompt and count while video restores a
     * duration. Any other panel type leaves the views untouched. Null stored fields fall back to
     * empty text, empty lists, false flags and an image count of "1". Both branches end by
     * replaying the template and reference images through notifyGenerate.
     */
    fun bindCreationState() {
        if (state().state.panelUIType == CreationType.TEXT_TO_IMAGE_CREATION) {
            promptInputView().setText(state().state.lastImageStates.text ?: "")
            val ratioIndex = state().state.lastImageStates.ratioIndex
            // A stored index outside the key list gives null from getOrNull, then an empty ratio.
            // selectRatio maps an unknown ratio to the first position.
            selectRatio(ratioIndex?.let { CropRatioUtils.getRatioKeys().getOrNull(it) } ?: "")
            val stylePrompt = state().state.lastImageStates.stylePrompt ?: StylePrompt("", "")
            val count = state().state.lastImageStates.imageCount ?: "1"
            val ratio = state().state.lastImageStates.ratio ?: ""
            showStylePrompt(stylePrompt, count, ratio, state().state.lastImageStates.styleIndex)
            val refImages = state().state.lastImageStates.refImages ?: emptyList()
            val templateId = state().state.lastImageStates.templateId ?: ""
            val keepRatio = state().state.lastImageStates.keepRatio == true
            val keepDuration = state().state.lastImageStates.keepDuration == true
            notifyGenerate(templateId, refImages, keepRatio, keepDuration)
        } else if (state().state.panelUIType == CreationType.TEXT_TO_VIDEO_CREATION) {
            promptInputView().setText(state().state.lastVideoStates.text ?: "")
            val ratioIndex = state().state.lastVideoStates.ratioIndex
            selectRatio(ratioIndex?.let { CropRatioUtils.getRatioKeys().getOrNull(it) } ?: "")
            val durationIndex = state().state.lastVideoStates.durationIndex
            var duration = 0
            // With no stored index, the duration stays 0 and selectDurationIndex maps that value
            // to a position.
            if (durationIndex != null) {
                val isCreateTemplate = state().state.isCreateTemplate
                val refImages = state().state.lastVideoStates.refImages
                duration = CropRatioUtils.durationAt(
                    durationIndex,
                    isCreateTemplate,
                    refImages != null && refImages.size > 1,
                )
            }
            selectDurationIndex(duration)
            val refImages = state().state.lastVideoStates.refImages ?: emptyList()
            val templateId = state().state.lastVideoStates.templateId ?: ""
            val keepRatio = state().state.lastVideoStates.keepRatio == true
            val keepDuration = state().state.lastVideoStates.keepDuration == true
            notifyGenerate(templateId, refImages, keepRatio, keepDuration)
        }
    }

    /**
     * Decides whether generate may be pressed, reading everything from state. A null prompt counts
     * as length 0, which fails hasPrompt but passes the 2000-character limit. Example: quota 3,
     * video panel, empty prompt, images ["", "a.jpg"] gives hasImages true, so the result is true.
     * The same inputs with quota 0, or with a 2001-character prompt, give false.
     */
    fun canSubmit(): Boolean {
        val quota = state().state.itemQuota ?: 0
        val panelType = state().state.panelUIType
        val hasPrompt = (state().state.promptState?.length ?: 0) > 0
        val underLimit = (state().state.promptState?.length ?: 0) <= 2000
        val images = state().state.selectedImageState?.value as List<String>?
        val hasImages = images != null && !images.isEmpty() && images.any { !it.isBlank() }
        // Video can submit on images alone, or on a prompt when SettingGroup698.isNonZero() holds.
        // Image needs a prompt. Both need positive quota.
        return quota > 0 && (
            (panelType == CreationType.TEXT_TO_VIDEO_CREATION && underLimit && (SettingGroup698.isNonZero() && hasPrompt || hasImages)) ||
            (panelType == CreationType.TEXT_TO_IMAGE_CREATION && underLimit && hasPrompt)
        )
    }

    /**
     * It runs from a posted Runnable and from click listeners, so it checks again that the scene
     * has a context and is not finishing before it shows the popup or reports the event.
     */
    fun showControl() {
        if (sceneContextOf(this) != null && !isSceneFinishing(this)) {
            popup?.show()
            callbacks().onItemPick("show", state().state.panelUIType)
        }
    }

    /**
     * Chooses the input hint from the normalized selection. For video, 0, 1 and 2 entries each get
     * their own hint, and 3 or more leave the current hint unchanged. For image, only empty versus
     * non-empty matters.
     */
    fun updateHintText(entries: List<String>) {
        val safeEntries = StringListUtils.normalize(entries)
        if (state().state.panelUIType == CreationType.TEXT_TO_VIDEO_CREATION) {
            when (safeEntries.size) {
                0 -> promptInputView().setHint(getString(R.string.cn6))
                1 -> promptInputView().setHint(getString(R.string.iov))
                2 -> promptInputView().setHint(getString(R.string.iou))
                else -> Unit
            }
        } else if (state().state.panelUIType == CreationType.TEXT_TO_IMAGE_CREATION) {
            if (safeEntries.isEmpty()) {
                promptInputView().setHint(sceneContext?.getString(R.string.cn5))
            } else {
                promptInputView().setHint(getString(R.string.cks))
            }
        }
    }

    /**
     * When EpAiAlbumEntranceGate is on and the dropdown is enabled, this shows the title container
     * and builds a two-entry popup anchored under the title for switching between video and image.
     * Choosing an entry reports "click" with that type through onItemPick. Otherwise it hides the
     * container and clears its listeners.
     */
    fun showGuideOverlay(type: CreationType) {
        if (EpAiAlbumEntranceGate.isEnabled() && state().state.enableDropdownMenu == true) {
            hintView.value.show()
            val anchor: View = hintText.value
            val isVideo = type == CreationType.TEXT_TO_VIDEO_CREATION
            val context = sceneContextOf(this)
            if (context != null && !isSceneFinishing(this)) {
                val themed = ContextThemeWrapper(context, R.style.x2)
                val builder = BottomSheetBuilder(themed)
                // The tick marks the currently active type; the other entry receives 0 instead of
                // the tick icon.
                val tick1 = if (isVideo) R.raw.icon_tick_fill_small else 0
                val videoAction = MenuAction3(
                    context.getString(R.string.ckg),
                    { callbacks().onItemPick("click", CreationType.TEXT_TO_VIDEO_CREATION) },
                    0, null, tick1, null, 0, false, false, null, 1004,
                )
                val tick2 = if (isVideo) 0 else R.raw.icon_tick_fill_small
                val imageAction = MenuAction3(
                    context.getString(R.string.ckf),
                    { callbacks().onItemPick("click", CreationType.TEXT_TO_IMAGE_CREATION) },
                    0, null, tick2, null, 0, false, false, null, 1004,
                )
                // A single section holds both entries, with video listed first.
                builder.setSections(Collections.singletonList(listOf(videoAction, imageAction)))
                val params = builder.bottomSheetParams
                params.anchor = anchor
                params.cancelable = false
                params.position = TooltipPosition.BOTTOM
                popup = builder.build()
            }
            // The first show is posted to run on a later message-loop turn, after the container
            // has just been made visible. The two click listeners let the user reopen the popup
            // afterwards.
            ScenePostUtils.post(this, Runnable { showControl() })
            ViewUtils5.setOnClickListener(View.OnClickListener { showControl() }, hintView.value)
            ViewUtils5.setTextClickListener(hintText.value, View.OnClickListener { showControl() })
            return
        }
        // Clearing both listeners stops listeners from an earlier enabled call from reopening a
        // stale popup.
        hintView.value.hide()
        ViewUtils5.setTextClickListener(hintText.value, null)
        ViewUtils5.setOnClickListener(null, hintView.value)
    }

    /**
     * Applies the enabled flag to the generate button and toggles generateLabel the opposite way:
     * it is GONE while enabled and VISIBLE while disabled. Disabling also calls
     * showLoading(false), which stops the animation and restores the icon and the prompt input.
     */
    fun setGenerateEnabled(enabled: Boolean) {
        val button = generateButton.value
        button.isEnabled = enabled
        button.isClickable = enabled
        ViewUtils5.setVisibility(if (enabled) View.GONE else View.VISIBLE, generateLabel.value)
        if (!enabled) {
            showLoading(false)
        }
    }

    /**
     * Loading disables the button and the prompt input, swaps the generate icon for the animation
     * view and plays the animation. Not loading reverses the views and cancels the animation.
     */
    fun showLoading(loading: Boolean) {
        val button = generateButton.value
        button.isEnabled = !loading
        promptInputView().isEnabled = !loading
        ViewUtils5.setIconVisibility(generateIcon.value, if (loading) View.GONE else View.VISIBLE)
        val animation = loadingAnimation.value
        ViewUtils5.setAnimationVisibility(if (loading) View.VISIBLE else View.GONE, animation)
        if (!loading) {
            animation.cancelAnimation()
            return
        }
        animation.setRepeatCount(-1)
        // Skipping an animation that is already running keeps a repeated loading signal from
        // restarting it at progress 0.
        if (animation.isAnimating()) return
        animation.setProgress(0f)
        animation.playAnimation()
    }

    /**
     * Picks the ratio key closest to the image's width/height and reports its index through
     * onRemoveIndex. An empty path reports -1 at once. Example: a 1080x1920 image gives 0.5625;
     * against keys "9:16" (diff 0) and "3:4" (diff 0.1875), "9:16" wins.
     */
    fun updateRatioFromImage(image: String) {
        if (image.length == 0) {
            callbacks().onRemoveIndex(-1)
            return
        }
        val removeIndex = callbacks().onRemoveIndex
        val ratioKeys = CropRatioUtils.getRatioKeys()
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true
        if (UriUtils6.isContentUri(image)) {
            // A RuntimeException from opening or decoding the content URI is swallowed, and the
            // loop below then works from whatever dimensions the options hold.
            try {
                val contentResolver = sceneContext?.contentResolver
                if (contentResolver != null) {
                    ResolverStreamUtils.openInputStream(contentResolver, UriProtector.parse(image))?.use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                }
            } catch (e: RuntimeException) {
            }
        } else {
            BitmapFactory.decodeFile(image, options)
        }
        val ratio = options.outWidth.toDouble() / options.outHeight
        var selected: String? = null
        var minDiff = Double.MAX_VALUE
        for (candidate in CropRatioUtils.getRatioKeys()) {
            val values = ArrayList<Double>()
            try {
                // Each key is split on ":" and both parts are parsed. A key that fails to parse is
                // skipped, so it can never be selected.
                for (part in candidate.split(":")) {
                    values.add(CastDoubleProtector.parseDouble(part))
                }
            } catch (e: NumberFormatException) {
                continue
            }
            val diff = Math.abs(
                ratio - (ListProtector.get(values, 0) as Number).toDouble() /
                    (ListProtector.get(values, 1) as Number).toDouble()
            )
            // The strict < keeps the earlier key when two keys are equally close.
            if (diff < minDiff) {
                selected = candidate
                minDiff = diff
            }
        }
        // The keys fetched before decoding give the index, so the reported index refers to the
        // same list the aspect picker was built from.
        removeIndex(ratioKeys.indexOf(selected ?: ""))
    }

    /**
     * The label uses the quota argument, while canSubmit reads quota from state, so the button
     * state follows state even when the two differ.
     */
    fun updateCountLabel(quota: Int) {
        val label = countText.value
        val text = sceneContext
            ?.resources
            ?.getQuantityString(R.plurals.ba, quota, quota)
        label.text = text
        setGenerateEnabled(canSubmit())
    }

    /**
     * Makes the root visible, since onCreateView leaves it GONE. When expanding, it offsets the
     * panel down and animates it back to 0 over 250 ms. The offset is the sum of both reference
     * heights and the keyboard height, or 580 when any of them is 0, passed through
     * DpConverter2.dpToPx. When RestoreLastStateGate is on, the last inputs are restored whether
     * or not it expands.
     */
    fun animateLayout(expand: Boolean) {
        ViewUtils5.setVisibility(View.VISIBLE, mView)
        if (expand) {
            val panel = rootPanel.value
            val keyboard = keyboardHeight
            val h1 = sizeReferenceB.value.height
            val h2 = sizeReferenceA.value.height
            ViewUtils5.setTranslationY(
                panel,
                DpConverter2.dpToPx(if (keyboard != 0 && h1 != 0 && h2 != 0) h1 + h2 + keyboard else 580),
            )
            panel.animate().translationY(0f).setDuration(250L).setInterpolator(PanelSlideInterpolator()).start()
        }
        if (RestoreLastStateGate.isEnabled()) {
            bindCreationState()
        }
    }

    /**
     * An unknown ratio gives indexOf -1, which is coerced to 0. Example: with five keys, ""
     * selects position 0 and "7:1" also selects 0. An empty key list returns early, because
     * coerceIn(0, -1) would throw.
     */
    fun selectRatio(ratio: String) {
        val ratios = CropRatioUtils.getRatioKeys()
        if (ratios.isEmpty()) return
        val index = ratios.indexOf(ratio).coerceIn(0, ratios.size - 1)
        aspectPicker.value?.setSelectedAt(index)
    }

    /**
     * The parameter shadows the field of the same name and the field is not updated. It maps a
     * duration value to a picker position, using an option list that depends on the template flag
     * and on whether more than one image is selected.
     */
    fun selectDurationIndex(selectedDurationIndex: Int) {
        val isCreateTemplate = state().state.isCreateTemplate
        val imageCount = (state().state.selectedImageState?.value as List<*>?)?.size ?: 0
        val hasMultipleImages = imageCount > 1
        val options = CropRatioUtils.getRatioOptions(isCreateTemplate, hasMultipleImages)
        // Returns early on an empty list, because coerceIn(0, -1) would throw.
        if (options.isEmpty()) return
        val indexAt = CropRatioUtils.indexOfDuration(selectedDurationIndex, isCreateTemplate, hasMultipleImages)
        val target = indexAt.coerceIn(0, options.size - 1)
        durationPickerView()?.setSelectedAt(target)
    }

    /**
     * Rebuilds the duration section for the video panel; other panel types return at once. The
     * previous duration value is mapped to a position, or to 0 when it is not found. That position
     * is sent through onScrollTo, and the matching duration value is stored back in
     * selectedDurationIndex. The segments are rebuilt only when the option list changed. The label
     * shows the selected segment's title, and fewer than two options lock the section.
     */
    fun bindDurationList(durations: List<String>) {
        if (state().state.panelUIType != CreationType.TEXT_TO_VIDEO_CREATION) return
        val isCreateTemplate = state().state.isCreateTemplate
        // Here the multi-image flag comes from the size of the incoming list, not from
        // selectedImageState.
        val hasMultipleImages = durations.size > 1
        val previousIndex = CropRatioUtils.indexOfDuration(selectedDurationIndex, isCreateTemplate, hasMultipleImages)
        val currentIndex = if (previousIndex != -1) previousIndex else 0
        callbacks().onScrollTo(currentIndex)
        selectedDurationIndex = CropRatioUtils.durationAt(currentIndex, isCreateTemplate, hasMultipleImages)

        val options = CropRatioUtils.getRatioOptions(isCreateTemplate, hasMultipleImages)
        val shouldDisableDuration = options.size < 2
        ViewUtils5.setLinearLayoutVisibility(View.VISIBLE, durationEntrance.value)
        ViewUtils5.setTextVisibility(durationText.value, View.VISIBLE)

        val durationScene = sceneContext
        if (durationScene != null) {
            val items = CropRatioUtils.buildDurationItems(durationScene, isCreateTemplate, hasMultipleImages)
            if (durationOptions != options) {
                // Removes segments one by one until the emptied picker throws.
                try {
                    while (true) {
                        val picker = durationPickerView()!!
                        picker.removeSegmentAt(0)
                        // The selection reference is cleared when it still points at the child
                        // that is about to be taken out of the container.
                        if (picker.selectedSegmentView == picker.segmentContainer.getChildAt(0)) {
                            picker.selectedSegmentView = null
                        }
                        ViewUtils5.removeViewAt(0, picker.segmentContainer)
                        picker.refreshDividers()
                        picker.refreshSelection()
                        picker.refreshLayout()
                    }
                } catch (e: Exception) {
                    // New segments are added, and the option cache updated, only in this handler,
                    // so both happen after every old segment has been removed.
                    for (item in items) {
                        durationPickerView()!!.addSegment(item)
                    }
                    durationOptions = options
                }
            }
            if (items.isNotEmpty()) {
                // The position is clamped to the new item count. Example: position 3 with two
                // items selects 1.
                val selectedIndex = currentIndex.coerceIn(0, items.size - 1)
                durationPickerView()!!.setSelectedAt(selectedIndex)
                durationText.value.setText(items.getOrNull(selectedIndex)?.title ?: "")
            }
        }

        // With fewer than two options the container is disabled and both the chevron and the
        // picker are hidden. With two or more it is re-enabled and the chevron is shown.
        if (shouldDisableDuration) {
            durationContainer.value.isEnabled = false
            ViewUtils5.setIconVisibility(durationIcon.value, View.GONE)
            ViewUtils5.setPickerVisibility(durationPickerView(), View.GONE)
            return
        }
        durationContainer.value.isEnabled = true
        ViewUtils5.setIconVisibility(durationIcon.value, View.VISIBLE)
        durationIcon.value.setIconRes(R.raw.icon_chevron_down_thin)
    }

    /**
     * Sets the panel height to both reference heights plus the keyboard height, but only when all
     * three are non-zero; otherwise the height is left as it was.
     */
    fun resizePanel(keyboard: Int, layout: ConstraintLayout) {
        val h1 = sizeReferenceB.value.height
        val h2 = sizeReferenceA.value.height
        if (keyboard != 0 && h1 != 0 && h2 != 0) {
            layout.layoutParams.height = h1 + h2 + keyboard
            layout.requestLayout()
        }
    }

    /**
     * Wires every state subscription first, then click handling, background, insets, the prompt
     * input, layout sizes and the three option sections. The aspect and duration sections call
     * their onSelect callback with 0 while they are being bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragment2>.onViewCreated(view, savedInstanceState)
        subscribe(state(), EditorProAIGCGeneratePanelStates::customPanelTitleNameResId, Lifecycle.State.STARTED) { _ ->
            updateTitle()
        }
        subscribe(state(), EditorProAIGCGeneratePanelStates::panelUIType, Lifecycle.State.STARTED) { _ ->
            bindCreationState()
        }
        // Loading is applied first, then the button's enabled state is set to the opposite of the
        // same flag.
        subscribe(state(), EditorProAIGCGeneratePanelStates::itemPanelUIState, Lifecycle.State.STARTED) { shouldFocus ->
            showLoading(shouldFocus)
            setGenerateEnabled(!shouldFocus)
        }
        subscribe(state(), EditorProAIGCGeneratePanelStates::secondaryAspectRatioState, Lifecycle.State.STARTED) { value ->
            selectRatio(value)
        }
        // Each image path from this field is turned into the nearest aspect ratio by
        // updateRatioFromImage.
        BaseFragment2.observe(this, state(), EditorProAIGCGeneratePanelStates::secondaryAspectRatioStateAuto) { image ->
            updateRatioFromImage(image)
        }
        subscribe(state(), EditorProAIGCGeneratePanelStates::secondaryStyleNameState, Lifecycle.State.STARTED) { _ ->
            setGenerateEnabled(canSubmit())
        }
        subscribe(state(), EditorProAIGCGeneratePanelStates::secondaryDurationState, Lifecycle.State.STARTED) { value ->
            selectDurationIndex(value)
        }
        subscribe(state(), EditorProAIGCGeneratePanelStates::itemQuota, Lifecycle.State.STARTED) { value ->
            updateCountLabel(value ?: 0)
        }
        BaseFragment2.observe(this, state(), EditorProAIGCGeneratePanelStates::selectedImageState) { selection ->
            updateHintText((selection?.value as List<String>?) ?: emptyList())
        }
        BaseFragment2.observe(this, state(), EditorProAIGCGeneratePanelStates::overrideParam) { value ->
            animateLayout(value)
        }
        BaseFragment2.observe(this, state(), EditorProAIGCGeneratePanelStates::guideOverlay) { value ->
            showGuideOverlay(value)
        }
        BaseFragment2.observe(this, state(), EditorProAIGCGeneratePanelStates::panelShow) { bound ->
            setGenerateEnabled(bound)
        }
        BaseFragment2.observe(this, state(), EditorProAIGCGeneratePanelStates::closeKeyboard) { _ ->
            hideKeyboard()
        }
        BaseFragment2.observe(this, state(), EditorProAIGCGeneratePanelStates::itemShowLoading) { showLoad ->
            showLoading(showLoad)
            setGenerateEnabled(!showLoad)
        }
        // The list from this field drives bindDurationList, and its size decides which multi-image
        // duration options are used.
        subscribe(state(), EditorProAIGCGeneratePanelStates::cancelGreySlot, Lifecycle.State.STARTED) { images ->
            bindDurationList(images)
        }
        // Taps on the panel's non-input areas hide the keyboard.
        ViewUtils5.setContainerClickListener(generateContainer.value, View.OnClickListener { hideKeyboard() })
        ViewUtils5.setContainerClickListener(generateButton.value, View.OnClickListener { hideKeyboard() })
        ViewUtils5.setOnClickListener(View.OnClickListener { hideKeyboard() }, generateLabel.value)
        ViewUtils5.setContainerClickListener(sectionCard.value, View.OnClickListener { hideKeyboard() })
        ViewUtils5.setRowClickListener(styleRow.value, View.OnClickListener { hideKeyboard() })
        ViewUtils5.setContainerClickListener(sizeReferenceA.value, View.OnClickListener { hideKeyboard() })
        // This cast requires the percent_height_reference_b view to be a ConstraintLayout in the
        // layout.
        ViewUtils5.setContainerClickListener(sizeReferenceB.value as ConstraintLayout, View.OnClickListener { hideKeyboard() })
        val base: View = rootPanel.value
        val context = sceneContext
        // The rounded background is built only with a context; otherwise the background is set to
        // null.
        val drawable: Drawable? = if (context != null) {
            GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0l
                topLeftRadius = DpConverter2.dpToPx(14)
                topRightRadius = DpConverter2.dpToPx(14)
            }.build(context)
        } else {
            null
        }
        base.background = drawable
        // Deferred with a view post so the reference heights are read on a later turn; resizePanel
        // still ignores zero heights.
        if (keyboardHeight != 0) {
            HandlerHook.viewPost(base, Runnable { resizePanel(keyboardHeight, base as ConstraintLayout) })
        }
        scrollView.value.setOnScrollChangeListener(PromptScrollChangeListener(this))
        // Sets an initial quota label and button state before the quota subscription delivers a
        // value.
        updateCountLabel(0)
        val root = rootPanel.value
        InsetsUtils.setInsetsListener(root, InsetsListenerWrapper(PanelInsetsHandler(this, root)))
        promptInputView().let { field ->
            field.imeOptions = EditorInfo.IME_ACTION_DONE
            field.setRawInputType(InputType.TYPE_CLASS_TEXT)
            field.addTextChangedListener(PromptTextWatcher(this, 1))
            field.setText("")
            // While the input has focus and can scroll either way, the parent is asked not to
            // intercept touches, so a drag scrolls the prompt text instead of the outer scroll
            // view. The event is then handed to the input's own onTouchEvent.
            field.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(
                    view.hasFocus() && view.canScrollVertically(1) || view.hasFocus() && view.canScrollVertically(-1)
                )
                view.onTouchEvent(event)
            }
            // Returning false leaves the done action unconsumed, so the default IME handling still
            // runs after the button state is rechecked.
            field.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setGenerateEnabled(canSubmit())
                }
                false
            }
        }
        if (compactLayout) {
            topSpacer.value.layoutParams.height = DimensionUtils2.resolveSize(DpConverter2.dpToPx(209))
            bottomSpacer.value.layoutParams.height = DimensionUtils2.resolveSize(DpConverter2.dpToPx(206))
            val params = promptInputView().layoutParams as LinearLayout.LayoutParams
            params.topMargin = DimensionUtils2.resolveSize(DpConverter2.dpToPx(10))
            ViewUtils5.applyLayoutParams(promptInputView(), params)
        } else {
            topSpacer.value.layoutParams.height = DimensionUtils2.resolveSize(DpConverter2.dpToPx(178))
            bottomSpacer.value.layoutParams.height = DimensionUtils2.resolveSize(DpConverter2.dpToPx(175))
            val params = promptInputView().layoutParams as LinearLayout.LayoutParams
            params.topMargin = DimensionUtils2.resolveSize(DpConverter2.dpToPx(0))
            ViewUtils5.applyLayoutParams(promptInputView(), params)
        }
        // The aspect section gets one segment per ratio key, and choosing a segment reports its
        // index through onRemoveIndex. Binding selects 0 and reports it at once.
        bindSectionOptions(
            entrance = aspectOptionEntrance.value,
            container = aspectContainer.value,
            icon = aspectOptionIcon.value,
            picker = aspectPicker.value,
            textView = aspectOptionText.value,
            clickEvent = "click_aspect_entrance_option",
            clickTime = "click_aspect_ratio_entrance",
            labels = { CropRatioUtils.getRatioKeys().map { key -> SegmentItem(key) } },
            onSelect = { index -> callbacks().onRemoveIndex(index) },
            useSizeLabel = true,
        )
        val styleToggle: View? = previewView.value
        val styleIcon: TuxIconView? = previewIcon.value
        val styleList: ResourceListView? = resourceList.value
        val styleTitle: TuxTextView? = previewText.value
        val styleContainer: ConstraintLayout? = previewContainer.value
        val styleConfirm: DeferredValue2? = previewButton.value
        if (styleToggle != null) {
            ViewUtils5.setOnClickListener(
                StylePanelToggleListener(this, styleList, styleContainer, styleTitle, styleIcon),
                styleToggle,
            )
        }
        // Confirming hides the confirm view and shows the style list.
        if (styleConfirm != null) {
            ViewUtils5.setButtonClickListener(styleConfirm, View.OnClickListener {
                ViewUtils5.setVisibility(View.GONE, styleConfirm)
                ViewUtils5.setVisibility(View.VISIBLE, styleList)
            })
        }
        // Configures the style list as a 4-column grid with 8 dp spacing, a "none" entry, and
        // square items sized from a fraction (0.217) of the screen width. It then loads the
        // resources, wires item clicks and resets the selection to no style.
        if (styleList != null) {
            val listContext = styleList.context
            val itemSize = ScreenUtils.toPixelSize(ScreenUtils.getScreenWidth(styleList.context) * 0.217f, listContext)
            val builder = ResourceListConfigBuilder()
            builder.panelKey = "editor_pro_aigc"
            builder.layoutManager = WrapGridLayoutManager(4, 1, styleList.context, false)
            builder.itemDecoration = GridSpacingDecoration(4, DimensionUtils2.resolveSize(DpConverter2.dpToPx(8)), false)
            val noneTitle = styleList.context.getString(R.string.ck6)
            val iconContext = sceneContext
            val noneIcon: TuxIconDrawable? = if (iconContext != null) {
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.iconRes = R.raw.icon_block
                iconBuilder.tintColorAttr = R.attr.e5
                iconBuilder.width = UIUtils.dpToPx(24.0f)
                iconBuilder.height = UIUtils.dpToPx(24.0f)
                iconBuilder.build(iconContext)
            } else {
                null
            }
            builder.noneItemConfig = NoneItemConfig(true, R.drawable.bpt, true, noneIcon, noneTitle, R.drawable.bpj, 32)
            val direction = ArrowDirection.DOWN
            val activity: Activity = requireActivity()
            // Both colors resolve the same attribute, and -1 is used when it does not resolve.
            val selectedColor = ThemeUtils.resolveColor(R.attr.e5, activity) ?: -1
            val activity1: Activity = requireActivity()
            val normalColor = ThemeUtils.resolveColor(R.attr.e5, activity1) ?: -1
            builder.tabConfig = TabStyleConfig(
                false, selectedColor, normalColor, direction, 6, 0, 0, 0.34f,
                { hideKeyboard() }, { hideKeyboard() }, { hideKeyboard() }, 867,
            )
            builder.showHeader = false
            builder.showFooter = false
            builder.showDivider = false
            builder.loadOnAttach = true
            builder.stateConfig = ListStateConfig(126)
            builder.itemSizeConfig = ItemSizeConfig(true, itemSize, itemSize, R.drawable.ame, 0, 0, 240)
            // Images are drawn two units smaller than their item cell.
            val imageSize = itemSize - 2
            // In right-to-left layouts the mirror factor is -1.
            val mirror = if (RtlUtils.isRtl(styleList.context)) -1.0f else 1.0f
            builder.itemImageConfig = ItemImageConfig(
                imageSize, imageSize, 8, null, R.drawable.bpt, R.drawable.bpt, mirror, null, 2961,
            )
            val config = ResourceListConfig(builder)
            styleList.setResourceListInitListener(ResourceListInitListener(styleContainer, styleConfirm, styleList))
            val parentScene: Scene? = this.mParentScene
            ResourceListView.initList(styleList, config, parentScene?.mView, null, 4)
            // Loading starts only after initList has applied the configuration.
            styleList.loadResources()
            styleList.setOnItemClickListener(StyleItemClickListener(this, styleList))
            // Passing an empty style makes showStylePrompt substitute the default name and report
            // the empty style through onStyleSelected.
            showStylePrompt(StylePrompt("", ""), "", "", null)
        }
        // The duration section is first built with the multi-image flag false; bindDurationList
        // later rebuilds its segments for the actual image count.
        val durationScene = sceneContext
        if (durationScene != null) {
            bindSectionOptions(
                entrance = durationEntrance.value,
                container = durationContainer.value,
                icon = durationIcon.value,
                picker = durationPickerView(),
                textView = durationText.value,
                clickEvent = "click_duration_entrance",
                clickTime = "click_duration_option",
                labels = { CropRatioUtils.buildDurationItems(durationScene, state().state.isCreateTemplate, false) },
                onSelect = { index -> callbacks().onScrollTo(index) },
                useSizeLabel = false,
            )
        }
        SceneDataConfigurator.configureSceneData(this, null, false, { }, 3)
        SceneAttachHelper.attachToScene(this, null) { hideKeyboard() }
    }

    /**
     * Inflates the layout under the panel theme and hides it until animateLayout shows it. The
     * touch listener returns true, so the root consumes every touch and taps on the panel's
     * background never fall through to views underneath.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)
        val root = ViewUtils5.inflate(inflater, R.layout.c0t, container, false)
        ViewUtils5.setVisibility(View.GONE, root)
        root.setOnTouchListener { _, _ -> true }
        return root as ViewGroup
    }

    /**
     * Forwards the restored parameters; the callback takes the reference images before the
     * template id.
     */
    fun notifyGenerate(templateId: String, refImages: List<*>, keepRatio: Boolean, keepDuration: Boolean) {
        callbacks().onRestoreGenerateParams(refImages, templateId, keepRatio, keepDuration)
    }

    /**
     * An empty name is replaced with a default string. The selection and the onStyleSelected
     * callback happen only when both the context and the style list exist; otherwise the call does
     * nothing.
     */
    fun showStylePrompt(stylePrompt: StylePrompt, styleId: String, styleName: String, styleIndex: Int?) {
        var name = styleName
        val context = sceneContext
        if (context != null) {
            val list = resourceList.value
            if (name.length == 0) {
                name = context.getString(R.string.ck6)
            }
            if (list != null) {
                ResourceListView.selectResource(list, styleId, null, 14)
                callbacks().onStyleSelected(stylePrompt, styleId, name, styleIndex)
            }
        }
    }

    /**
     * Binds one picker row from its labels. With no labels, the entrance and container are hidden
     * and nothing else happens. With one label, the row is shown disabled through
     * updateSectionEnabled and gets no click listener. With several, tapping the container opens
     * the picker through SectionEntranceClickListener.
     */
    fun bindSectionOptions(
        entrance: View?,
        container: ConstraintLayout?,
        icon: TuxIconView?,
        picker: SegmentedControl2?,
        textView: TuxTextView?,
        clickEvent: String,
        clickTime: String,
        labels: () -> List<*>,
        onSelect: (Int) -> Unit,
        useSizeLabel: Boolean,
    ) {
        val items = labels()
        if (items.isEmpty()) {
            if (entrance != null) {
                ViewUtils5.setVisibility(View.GONE, entrance)
            }
            if (container != null) {
                ViewUtils5.setVisibility(View.GONE, container)
            }
            return
        }
        if (items.size == 1) {
            updateSectionEnabled(false, container, icon, picker, textView, labels)
        } else if (container != null) {
            ViewUtils5.setOnClickListener(
                SectionEntranceClickListener(this, clickTime, picker, textView, icon, useSizeLabel),
                container,
            )
        }
        if (picker != null) {
            picker.setSize(SegmentSize.SMALL)
            picker.setWidthRule(SegmentWidthRule.FIXEDWIDTH)
            picker.setVariant(SegmentVariant.RECTANGLE)
            picker.setMaterial(SegmentMaterial.THICK)
            // labels must return SegmentItem instances, because the list is cast before the
            // segments are added.
            for (item in items as List<SegmentItem>) {
                picker.addSegment(item)
            }
            // The first segment is selected and onSelect(0) fires during binding, before the
            // change listener is attached, so that initial choice is reported only through this
            // direct call.
            if (!items.isEmpty()) {
                picker.setSelectedAt(0)
                onSelect(0)
            }
            picker.setOnSelectedChangeListener(SegmentSelectListener(onSelect, this, clickEvent))
        }
    }
}
