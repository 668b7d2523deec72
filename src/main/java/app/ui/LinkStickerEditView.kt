package app.ui

import app.lambda.TargetContextRunnable
import app.lambda.TargetRunnable

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils

import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8

class LinkStickerEditView(
    context: Context, kb: ServiceLocator14, model: LinkStickerModel,
    stickerEditListener: LinkStickerEditCallback?,
    var lifecycleOwner: LifecycleOwner?
) : FrameLayout(context, null, 0) {
    var pendingCallback: TargetRunnable? = null
    val stickerModel: LinkStickerModel = model
    var stickerEditListener: StickerEventDispatcher? = stickerEditListener

    private val linkStickerViewLazy =
        LazyFactory2.create(
            AwS535S0100000_8(
                this,
                217
            )
        )
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    private val coreServiceLazy =
        LazyFactory2.create(
            AwS535S0100000_8(
                kb,
                216
            )
        )

    lateinit var modelHolder: ObservableState3<LinkStickerModel>
    lateinit var linkInput: FormInputView
    lateinit var previewInput: FormInputView
    lateinit var navBar: TuxNavBar
    lateinit var linkFooter: CharCounterView
    lateinit var displayFooter: CharCounterView
    lateinit var sheet: TuxSheet

    init {
        inflate(context, R.layout.link_sticker_edit, this)
        modelHolder = ObservableState3(
            model.copy(
                model.baseStickerModel, model.iconSize, model.theme,
                model.visible, model.fullURL, model.displayText,
                model.linkEnableStatus, model.linkRiskScore,
                model.safetyConclusion
            )
        )
        linkStickerView.bind(lifecycleOwner, modelHolder)
        val tuxSheetContentView: View = inflate(
            getContext(),
            R.layout.link_sticker_edit_sheet,
            null
        )
        linkInput = tuxSheetContentView.findViewById(R.id.link_input)
        previewInput = tuxSheetContentView.findViewById(R.id.display_name_input)
        navBar = tuxSheetContentView.findViewById(R.id.link_sticker_nav_bar)
        linkFooter = tuxSheetContentView.findViewById(R.id.link_input_footer)
        displayFooter = tuxSheetContentView.findViewById(R.id.display_name_input_footer)
        linkFooter.setMessageIcon(FooterMessageIcon())
        displayFooter.setMessageIcon(FooterMessageIcon())
        linkInput.setPlaceholderText(getContext().getString(R.string.link_sticker_link_placeholder))
        linkInput.setClearIconVisible(true)
        linkInput.setSingleLine(true)
        linkInput.setMaxLines(1)
        linkInput.addTextWatcher(DispatchingTextWatcher(this, 3))
        previewInput.setPlaceholderText(getContext().getString(R.string.link_sticker_display_name_placeholder))
        previewInput.setClearIconVisible(true)
        previewInput.setSingleLine(true)
        previewInput.setMaxLines(1)
        previewInput.addTextWatcher(DispatchingTextWatcher(this, 4))
        val navActions = ModelBuilder()
        val closeAction = NavIconAction()
        closeAction.init()
        closeAction.iconResId = R.raw.icon_x_mark_small
        closeAction.onIconView(AwS535S0100000_8(this, 214))
        navActions.headers(closeAction)
        val navTitle = NavTitle()
        navTitle.text = getContext().getString(R.string.link_sticker_title)
        navActions.title = navTitle
        val doneAction = SetActionOptions()
        doneAction.tag = "done"
        doneAction.label = getContext().getString(R.string.link_sticker_done)
        doneAction.visible = false
        doneAction.style = ButtonStyle6.PRIMARY
        doneAction.setAction(AwS535S0100000_8(this, 215))
        navActions.footers(doneAction)
        navActions.hideBack = true
        navBar.setNavActions(navActions)
        val sheetBuilder = SheetBuilder(false, 0)
        sheetBuilder.sheet.contentView = tuxSheetContentView
        sheetBuilder.setSoftInputMode(16)
        val tuxSheet = sheetBuilder.sheet
        tuxSheet.showHeader = false
        tuxSheet.draggable = false
        sheetBuilder.setPeekHeight(0)
        val tuxSheet1 = sheetBuilder.sheet
        tuxSheet1.cancelable = false
        tuxSheet1.dimBackground = false
        val backgroundColor = ThemeAttrResolver2.resolve(R.attr.sheet_background_color, getContext())
        val tuxSheet2 = sheetBuilder.sheet
        tuxSheet2.backgroundColor = backgroundColor
        tuxSheet2.showPullBar = false
        this.sheet = tuxSheet2
        ViewUtils5.addGlobalLayoutListener(
            getRootView().getViewTreeObserver(),
            RootLayoutListener(this, 4)
        )
        setEditorVisible(true)
    }

    private fun setLinkInputBoxFooter(s: String) {
        if (StringParser.isNotEmpty(s)) {
            linkFooter.setMessage(s)
            ViewUtils5.setViewVisibility(linkFooter, 0)
            linkInput.setValidationStatus(3)
        } else {
            ViewUtils5.setViewVisibility(linkFooter, 8)
            linkInput.setValidationStatus(0)
        }
    }

    val linkStickerCoreService: TagHandler?
        get() = coreServiceLazy.value as TagHandler?

    private val linkStickerView: LinkStickerView
        get() = linkStickerViewLazy.value as LinkStickerView

    fun clearInputs() {
        val text = TextUtils6.getEditable(
            linkInput.editText,
            EncodedText("dzBzEgAjS8/YVFkiQFyQc9zW74pDEmTaaJewgb1dvOgJIw==", null)
        )
        text?.clear()
        val text1 = TextUtils6.getEditable(
            previewInput.editText,
            EncodedText("dzBzEgAjS8/YVFkiQFyQc9zW74pDEmTaaJewgb1dvOgJIw==", null)
        )
        text1?.clear()
        modelHolder.update(AFwS230S0000000_8.`get$arr$`(114), true)
    }

    fun setEditorVisible(z: Boolean) {
        val i = if (z) 0 else 8
        val oldVisibility: Int = visibility
        visibility = i
        AttachInfoRecomputeHelper.animateVisibility(
            oldVisibility,
            i,
            this
        )
        if (z) {
            val findActivity: HostActivity? = TuxDialogHelper.findActivity(getContext())
            if (findActivity != null) {
                val supportFragmentManager: FragmentManager? =
                    findActivity.getSupportFragmentManager()
                if (supportFragmentManager != null) {
                    val dialogFragment: DialogFragment = sheet
                    dialogFragment.show(supportFragmentManager, "")
                }
            }
            val context = getContext()
            HandlerHook.viewPostDelay(
                linkInput,
                TargetContextRunnable(
                    this,
                    context,
                    13
                ),
                100L
            )
        } else {
            val dialogFragment: DialogFragment = sheet
            dialogFragment.dismiss()
            val formInputView = previewInput
            KeyboardUtils.hideKeyboard(getContext(), formInputView)
        }
    }

    fun validateInputs() {
        val inputs = "${linkInput.getText()}"
        val tagHandler = linkStickerCoreService
        var linkError: String
        if (tagHandler != null) {
            if (!tagHandler.isSelected(inputs)) {
                linkError = getContext().getString(R.string.link_sticker_invalid_url)
                tagHandler.removeItem("enter a valid url")
            } else {
                linkError = ""
            }
            if (!tagHandler.isLocked(inputs)) {
                linkError = getContext().getString(R.string.link_sticker_input_too_long)
                tagHandler.removeItem("the URL input is too long")
            }
            if (inputs.length == 0) {
                setLinkInputBoxFooter("")
            } else {
                setLinkInputBoxFooter(linkError)
            }
        } else {
            linkError = ""
        }
        val previewText = "${previewInput.getText()}"
        val tagHandler2 = linkStickerCoreService
        var displayNameError = ""

        if (tagHandler2 != null) {
            if (!tagHandler2.containsItem(previewText)) {
                displayNameError = getContext().getString(R.string.link_sticker_input_too_long)
                tagHandler2.removeItem("the preview text input is too long")
            }
            setDisplayNameInputBoxFooter(displayNameError)
        }

        val isValid = linkError.length == 0 && displayNameError.length == 0
        navBar.forEachTagged(
            AwS21S0010000_8(isValid, 22),
            "done"
        )
        // The result pair is built but not returned.
        Pair(
            linkError.length == 0,
            !(displayNameError.length != 0)
        )
    }

    private fun setDisplayNameInputBoxFooter(errorMessage: String) {
        if (StringParser.isNotEmpty(errorMessage)) {
            displayFooter.setMessage(errorMessage)
            ViewUtils5.setViewVisibility(displayFooter, 0)
            previewInput.setValidationStatus(3)
        } else {
            ViewUtils5.setViewVisibility(displayFooter, 8)
            previewInput.setValidationStatus(0)
        }
    }
}
