/*
 * Scene for editing a caption's style: background mode, alignment, text color and font. Views are
 * bound in onViewCreated, which must run before onResume and onPause, since both use keyListener.
 * Each onResume reads the current caption, language code and entry way from scope. On the first
 * resume after the scene is shown, it also fills the font panel, the color picker and the mode
 * fields from the caption. Taps in onClick cycle bgMode or alignMode, redraw the icon, push the
 * value to the view model, log the change and refresh the accessibility text. updateBgModeState
 * dims and locks the background button for fonts without background color support, and keeps the
 * previous mode in lastBgMode so it can be restored.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.EditorClickHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.als.EditCaptionFontViewModel
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8
import p4.ViewTouchHelper

class EditCaptionFontScene(
    val container: DiContainer,
    val reporter: CaptionEventLogger,
) : Scene(), View.OnClickListener, DiContainerOwner {

    /**
     * Created on the first read of fontViewModel from a function object built with this scene; its
     * type is Any?, so the getter below does the cast.
     */
    private val fontViewModelLazy: Lazy<Any?> = lazy(AwS535S0100000_8(this, 1236))

    /**
     * Each read casts the lazy value, so a value of any other type throws ClassCastException here.
     */
    val fontViewModel: EditCaptionFontViewModel
        get() = fontViewModelLazy.value as EditCaptionFontViewModel

    override fun getDiContainer(): DiContainer {
        return container
    }

    /**
     * Obtained through the DI container's property delegate; onViewCreated casts it to
     * IPreviewOpener to set keyListener.
     */
    private val rootScene: TikTokSAARootGroupScene by
        DiProvider.provideDelegate(container, TikTokSAARootGroupScene::class.java, null)

    /**
     * rootView is set in onCreateView, and the lateinit fields below are assigned in
     * onViewCreated, so touching any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    lateinit var bgModeView: TuxIconView
    lateinit var alignView: TuxIconView
    lateinit var fontPanel: TextFontStyleLayout
    lateinit var colorPicker: ColorPickerView3
    lateinit var navBar: TuxNavBar
    lateinit var alignListener: EditorClickHandler

    /**
     * Refreshed from scope on every onResume; when it is null, all caption-based setup is skipped
     * and resolveFontList returns its input unchanged.
     */
    var caption: TextStickerData? = null
    var languageCode: String? = null
    var enterWay: String? = null

    /**
     * Guards the one-time setup in onResume; the wrapper resets it to false when hiding the scene,
     * so the next resume runs the setup again.
     */
    var initialized: Boolean = false

    /**
     * Rebuilt on every onResume from the parent EditCaptionScene; each entry is the result of
     * clone() on a parent caption, not the parent's own object.
     */
    val captionList: ArrayList<TextStickerData> = arrayListOf()

    /**
     * Assigned from rootScene in onViewCreated; onResume attaches fontEventListener through it and
     * onPause detaches it.
     */
    lateinit var keyListener: IPreviewOpener

    /**
     * Loaded during the first-resume setup and used for the background button's accessibility
     * descriptions; all are null until then.
     */
    var fontLabel: String? = null
    var strokeLabel: String? = null
    var outlineLabel: String? = null
    var backgroundLabel: String? = null
    var transparentLabel: String? = null
    var titleLabel: String? = null

    /**
     * A single instance, so the listener passed to onPreviewOpened is the same object later passed
     * to onPreviewDetached.
     */
    val fontEventListener = FontEventListener(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bringToFront moves the view, and then its parent, to the end of their own parent's child
        // list, so both draw above their siblings.
        mView.bringToFront()
        val parent = mView.parent
        if (parent is View) {
            parent.bringToFront()
        }
    }

    override fun onClick(v: View?) {
        // With the config flag on, a tap moves 1 to 4, 4 to 2, 2 to 3 and 3 to 1; with it off, 1
        // goes to 2, 2 to 3, and 3, 4 or 5 go to 1. Example: with the flag on, bgMode 4 becomes 2.
        if (v == bgModeView) {
            // Background modes: 1 stroke, 2 background, 3 transparent, 4 outline
            bgMode = if (GlobalHolder.getConfig().config.enabled) {
                when (bgMode) {
                    1 -> 4
                    2 -> 3
                    4 -> 2
                    else -> 1
                }
            } else {
                when (bgMode) {
                    1 -> 2
                    2 -> 3
                    else -> 1
                }
            }
            updateBgModeIcon()
            // Storing the tapped mode lets updateBgModeState restore it after a font that disables
            // background color has been selected.
            lastBgMode = bgMode
            fontViewModel.setBgMode(bgMode)
            reporter.logStyleChange("caption", bgMode, 0, languageCode, enterWay, null, null, null)

            // Mode 3, and any value other than 1, 2 and 4, gets the transparent label.
            val desc = when (bgMode) {
                1 -> strokeLabel
                2 -> backgroundLabel
                4 -> outlineLabel
                else -> transparentLabel
            }
            ViewTouchHelper.setDescription(bgModeView, desc)
        } else if (v == alignView) {
            // Alignments: 1 left, 2 center, 3 right
            alignMode = when (alignMode) {
                // A tap moves center to left, left to right and right to center; an unknown value
                // stays as it is.
                1 -> 3
                2 -> 1
                3 -> 2
                else -> alignMode
            }
            // The icon, the view model, the log and the accessibility text all read the new
            // alignMode, so it is assigned before them.
            updateAlignIcon()
            fontViewModel.setAlign(alignMode)
            reporter.logAlignChange(0, alignMode.toString(), "caption", languageCode, enterWay)
            ViewTouchHelper.setDescription(alignView, getAlignLabel())
        }
    }

    /**
     * Defaults apply until onResume copies the caption's values; a lastBgMode of -1 means no mode
     * has been remembered yet.
     */
    var bgMode: Int = 1
    var lastBgMode: Int = -1
    var alignMode: Int = 2

    /**
     * Copied from the caption in onResume and passed to the color picker as its default.
     */
    var textColor: Int = -1
    var fontType: String = "default"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the view is kept in rootView for the
        // lookups in onViewCreated.
        rootView = ViewUtils2.inflate(inflater, R.layout.ern, container, false)
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onPreviewOpened in onResume and uses the same listener instance.
        keyListener.onPreviewDetached(fontEventListener)
    }

    override fun onResume() {
        super.onResume()
        val parentScene = mParentScene
        if (parentScene is EditCaptionScene) {
            // Cleared first, so repeated resumes do not add duplicate entries.
            captionList.clear()
            val captions = CaptionRepository.getCaptions(parentScene.captionList)
            for (caption in captions) {
                captionList.add(caption.clone())
            }
        }

        // These are read on every resume, before the initialized check, so caption, languageCode
        // and enterWay stay current even when the setup below is skipped; a stored value of
        // another type throws ClassCastException.
        caption = scope.LJ("currentCaption") as TextStickerData?
        languageCode = scope.LJ("currentLanguageCode") as String?
        enterWay = scope.LJ("currentEnterWay") as String?
        keyListener.onPreviewOpened(fontEventListener)

        // Everything below runs only once per showing of the scene.
        if (initialized) {
            return
        }
        // Reloads the panel with the caption's font placed first if it is missing, and registers
        // FontListConsumer so later font lists also pass through resolveFontList; the wrapper
        // clears this callback on hide.
        fontPanel.updateFontList(resolveFontList(TextFontStyleManager.getLanguageManager().getAllStyleData()))
        TextFontStyleManager.getLanguageManager().requestCallback = FontListConsumer<List<TextFontStyleData>>(this)
        caption?.let {
            val colors = ColorUtils3.getPresetColors()
            // A caption color that is not among the presets is added to the picker; otherwise the
            // picker gets an array picked from the presets.
            if (!ArrayUtils.contains(it.color, colors)) {
                colorPicker.addColor(it.color)
            } else {
                colorPicker.addColorArray(ArrayUtils.pickColor(ColorUtils3.getPresetColors()))
            }
        }

        // Mode, alignment and color are copied from the caption before the icons are drawn, so the
        // buttons show the caption's own values.
        caption?.let {
            bgMode = it.bgMode
            alignMode = it.align
            textColor = it.color
            updateBgModeIcon()
            updateAlignIcon()
            colorPicker.setDefault(textColor)
            // Selects the caption's font under key 1, the same key the panel was created with, and
            // then reads that style back to decide whether the background button stays enabled.
            TextFontStyleManager.getLanguageManager().setFontKey(1, it.fontType)
            fontPanel.refreshSelection(false)
            updateBgModeState(TextFontStyleManager.findStyleDataByIndex(1))
        }

        initialized = true
        fontLabel = getString(R.string.azu)
        strokeLabel = getString(R.string.azo)
        outlineLabel = getString(R.string.azq)
        backgroundLabel = getString(R.string.azm)
        transparentLabel = getString(R.string.azs)
        titleLabel = getString(R.string.azt)

        getString(R.string.azp)
        getString(R.string.azr)
        getString(R.string.azn)

        ViewTouchHelper.setAccessibility(bgModeView, CaptionAccessibilityDelegate(this, 1))
        ViewTouchHelper.setAccessibility(alignView, CaptionAccessibilityDelegate(this, 2))

        // Uses the same mapping as onClick, so the button describes the caption's mode before any
        // tap.
        val description = when (bgMode) {
            1 -> strokeLabel
            2 -> backgroundLabel
            4 -> outlineLabel
            else -> transparentLabel
        }
        ViewTouchHelper.setDescription(bgModeView, description)
        ViewTouchHelper.setDescription(alignView, getAlignLabel())
    }

    fun updateAlignIcon() {
        val builder = IconDrawableBuilder()
        // Values other than 1, 2 and 3 return before setTuxIcon, which leaves the previous icon in
        // place.
        when (alignMode) {
            1 -> {
                builder.iconRes = R.raw.icon_lines_left_aligned
                builder.tintAttr = R.attr.e5
            }
            2 -> {
                builder.iconRes = R.raw.icon_lines_center_aligned
                builder.tintAttr = R.attr.e5
            }
            3 -> {
                builder.iconRes = R.raw.icon_lines_right_aligned
                builder.tintAttr = R.attr.e5
            }
            else -> return
        }
        alignView.setTuxIcon(builder)
    }

    fun getAlignLabel(): String {
        // Mode 2 and any unknown value share the same label.
        return when (alignMode) {
            1 -> getString(R.string.azp)
            3 -> getString(R.string.azr)
            else -> getString(R.string.azn)
        }
    }

    /**
     * Called with the style of the selected font. For a style with enableBgColor 1, the remembered
     * mode is restored and the button is enabled. Otherwise the current mode is saved, bgMode is
     * forced to 1 (or to 5 for a fixed-mode style), and the button is dimmed and made unclickable.
     * Example: with bgMode 2 and lastBgMode -1, a style without background color gives lastBgMode
     * 2 and bgMode 1. A later style with enableBgColor 1 brings bgMode back to 2.
     */
    fun updateBgModeState(item : TextFontStyleData?) {
        // A null style leaves the mode and the button unchanged.
        if (item == null) {
            return
        }
        if (item.enableBgColor == 1) {
            if (lastBgMode != -1) {
                bgMode = lastBgMode
            }

            ViewUtils2.setAlphaCompat(bgModeView, 1f)
            bgModeView.isClickable = true
            bgModeView.tag = true
        } else {
            // Saving is skipped when bgMode is already 1 and a mode has been remembered, so
            // repeated calls for such styles keep the earlier remembered mode.
            if (lastBgMode == -1 || bgMode != 1) {
                lastBgMode = bgMode
                bgMode = 1
            }
            if (item.usesFixedBgMode()) {
                // A remembered 5 is replaced by 1, so restoring never lands on the fixed mode.
                lastBgMode = if (lastBgMode == 5) 1 else lastBgMode
                bgMode = 5
            }

            // Only the fields and the button's alpha, clickability and tag change here; the icon
            // and the view model are not touched.
            ViewUtils2.setAlphaCompat(bgModeView, 0.34F)
            bgModeView.isClickable = false
            bgModeView.tag = false
        }
    }

    fun updateBgModeIcon() {
        val builder = IconDrawableBuilder()
        // Mode 3 keeps the builder's default tint, unlike the other modes; mode 5 or any other
        // value returns early and leaves the current icon.
        when (bgMode) {
            2 -> {
                builder.iconRes = R.raw.icon_text_background
                builder.tintAttr = R.attr.e5
            }
            1 -> {
                builder.iconRes = R.raw.icon_text_stroke
                builder.tintAttr = R.attr.e5
            }
            4 -> {
                builder.iconRes = R.raw.icon_text_outline
                builder.tintAttr = R.attr.e5
            }
            3 -> {
                builder.iconRes = R.raw.icon_color_text_transparent
            }
            else -> return
        }
        bgModeView.setTuxIcon(builder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bgModeView = rootView.findViewById(R.id.lf1)
        alignView = rootView.findViewById(R.id.ksc)
        colorPicker = rootView.findViewById(R.id.dwg)
        val panel = rootView.findViewById<ViewGroup>(R.id.i2w)
        // The font panel is built in code with key 1 rather than found in the layout, then added
        // to the container view.
        fontPanel = TextFontStyleLayout.create(1, sceneContext)
        // The panel is filled here and again on each first resume, both times through
        // resolveFontList.
        fontPanel.updateFontList(resolveFontList(TextFontStyleManager.getLanguageManager().getAllStyleData()))
        panel.addView(fontPanel)

        navBar = rootView.findViewById(R.id.bj3)
        navBar.setNavBackground(0xff)
        navBar.setNavActions(ModelBuilder().apply {
            addHeaders(SetActionOptions().apply {
                // The fallback titles are used when the scene has no activity.
                title = mActivity?.getString(R.string.i46) ?: "Cancel"
                visible = true
                style = ButtonStyle6.SECONDARY
                setAction(AwS535S0100000_8(this@EditCaptionFontScene, 1237))
            })
            addFooters(SetActionOptions().apply {
                title = mActivity?.getString(R.string.i58) ?: "Save"
                visible = true
                style = ButtonStyle6.PRIMARY
                setAction(AwS535S0100000_8(this@EditCaptionFontScene, 1238))
            })
        })
        // One handler instance is set on both the background and the alignment buttons.
        alignListener = EditorClickHandler(this, 42)
        ViewUtils2.setOnClickHandler(bgModeView, alignListener)
        ViewUtils2.setOnClickHandler(alignView, alignListener)
        colorPicker.setColorChangeListener(ColorChangeListener2(this))
        fontPanel.setClickFontStyleListener(FontStyleClickListener(this))
        // This must run before onResume, which calls keyListener; a root scene that does not
        // implement IPreviewOpener throws ClassCastException here.
        keyListener = rootScene as IPreviewOpener
    }

    // Puts the caption's own font at the front when the list doesn't contain it yet
    fun resolveFontList(list: List<TextFontStyleData>): List<TextFontStyleData> {
        // A local copy, so the null and empty checks apply to a single read of the field.
        val caption = caption
        val fontResId: String? = caption?.fontResId
        // An empty input, no caption, or an empty font id returns the input as it is.
        if (list.isEmpty() || fontResId == null || fontResId.isEmpty()) {
            return list
        }
        // Matches by effect resource id; any match means the caption's font is already in the
        // list.
        for (textFontStyleData in list) {
            if (textFontStyleData.effect?.resourceId == fontResId) {
                return list
            }
        }
        // A copy is changed, so the caller's list stays as it was. The inserted entry is looked up
        // by fontType, and if none is found the copy is returned without it.
        val arrayList = ArrayList(list)
        TextFontStyleManager.findStyleData(this.caption?.fontType)?.let { ListProtector.add(arrayList, 0, it) }
        return arrayList
    }
}
