package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import listeners.ActionListener

class CaptionFormatFragment : BaseFragment2<CaptionFormatContentStates, CaptionFormatActions>() {

    var noneButton: View? = null
    var defaultButton: View? = null
    var allUpperButton: View? = null
    var capitalizeButton: View? = null
    var allLowerButton: View? = null

    var sectionHeader: View? = null
    var titleView: View? = null
    var upperCaseLabel: TuxTextView? = null
    var noneLabel: TuxTextView? = null
    var punctuationCheck: CheckableView? = null

    var defaultCheck: View? = null
    var allUpperCheck: View? = null
    var allLowerCheck: View? = null
    var capitalizeCheck: View? = null

    var selectedView: View? = null

    val componentLazy: LazyValue = Lazies.create(AwS535S0100000_8(this, 541))

    fun selectState(button: View?, checkMarker: View?, onSelect: () -> Unit) {
        if (selectedView == button) return

        defaultCheck?.setVisibility(4)
        allUpperCheck?.setVisibility(4)
        allLowerCheck?.setVisibility(4)
        capitalizeCheck?.setVisibility(4)

        checkMarker?.setVisibility(0)
        selectedView = button

        MainHandlerUtils.post {
            onSelect()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        defaultButton?.let { ViewUtils5.setOnClick(ActionListener(this, 82), it) }
        allUpperButton?.let { ViewUtils5.setOnClick(ActionListener(this, 83), it) }
        allLowerButton?.let { ViewUtils5.setOnClick(ActionListener(this, 84), it) }
        capitalizeButton?.let { ViewUtils5.setOnClick(ActionListener(this, 85), it) }
        punctuationCheck?.let { ViewUtils5.setOnCheckedChange(it, ActionListener(this, 86)) }

        observeState(stateHolder(), UnsupportedResourcesRef, Lifecycle.State.STARTED, AwS570S0100000_8(this, 542))

        bindState(stateHolder(), SelectedStateUpdateEventRef, AwS570S0100000_8(this, 543))

        // initialize punctuation state
        val component = this.componentLazy.getValue() as CaptionFormatComponent
        val textNewApi = component.textNewApi
        val textStickerModels: List<TextStickerModel> = textNewApi?.getTextStickers() ?: EmptyList2

        val firstModel: TextStickerModel? = ListUtils17.firstOrNull(textStickerModels)
        punctuationCheck?.setChecked(firstModel?.compatModel?.showPunctuation ?: true)

        // resolve the capitalization state shared by all text stickers
        val capitalizationStates = ArrayList<CapitalizationState>(CollectionUtils2.collectionSizeOrDefault(textStickerModels, 10))
        for (model in textStickerModels) {
            capitalizationStates.add(model.compatModel.capitalizationState)
        }

        var resolvedState = CapitalizationState.NONE
        if (capitalizationStates.isNotEmpty()) {
            val firstState = ListUtils17.first(capitalizationStates)
            if (capitalizationStates.all { it == firstState }) {
                resolvedState = firstState
            }
        }

        noneLabel?.setText(mView.getContext().getString(R.string.ik9))
        upperCaseLabel?.setText(mView.getContext().getString(R.string.ik_))

        val value = this.componentLazy.getValue() as CaptionFormatComponent?
        val stickerInfo = value?.stickerInfo
        if (stickerInfo != null) {
            val language = stickerInfo.language
            if (language != null) {
                val normalizedLanguage = CaptionLanguageHelper.normalizeLanguage(language)
                if (normalizedLanguage in CaptionUnsupportedLanguages.getUnsupportedLanguages()) {
                    // capitalization options are unavailable for this language
                    noneButton?.setAlpha(0.34f)
                    allUpperButton?.setClickable(false)
                    allLowerButton?.setClickable(false)
                    defaultButton?.setClickable(false)
                    capitalizeButton?.setClickable(false)
                    resolvedState = CapitalizationState.NONE
                } else {
                    noneButton?.setAlpha(1.0f)
                    allUpperButton?.setClickable(true)
                    allLowerButton?.setClickable(true)
                    defaultButton?.setClickable(true)
                    capitalizeButton?.setClickable(true)
                }

                when (resolvedState) {
                    CapitalizationState.ALL_UPPER -> selectState(allUpperButton, allUpperCheck, AFwS182S0000000_8.`get$arr$`(258))
                    CapitalizationState.ALL_LOWER -> selectState(allLowerButton, allLowerCheck, AFwS182S0000000_8.`get$arr$`(259))
                    CapitalizationState.CAPITALIZE -> selectState(capitalizeButton, capitalizeCheck, AFwS182S0000000_8.`get$arr$`(260))
                    CapitalizationState.DEFAULT -> selectState(defaultButton, defaultCheck, AFwS182S0000000_8.`get$arr$`(261))
                    else -> selectState(null, null, AFwS182S0000000_8.`get$arr$`(262))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)

        val rootView = ViewUtils5.inflate(inflater, R.layout.c1b, parent, false) as ViewGroup

        this.noneButton = rootView.findViewById(R.id.d18)
        rootView.findViewById<View>(R.id.d1_)
        this.defaultButton = rootView.findViewById(R.id.km3)
        this.allUpperButton = rootView.findViewById(R.id.klu)
        this.allLowerButton = rootView.findViewById(R.id.kp3)
        this.capitalizeButton = rootView.findViewById(R.id.klv)

        rootView.findViewById<View>(R.id.yfi)
        rootView.findViewById<View>(R.id.zp1)
        rootView.findViewById<View>(R.id.yfj)

        this.sectionHeader = rootView.findViewById(R.id.d19)
        this.titleView = rootView.findViewById(R.id.unb)
        this.upperCaseLabel = rootView.findViewById<TuxTextView>(R.id.und)
        this.noneLabel = rootView.findViewById<TuxTextView>(R.id.d1a)
        this.punctuationCheck = rootView.findViewById<CheckableView>(R.id.w85)

        this.defaultCheck = rootView.findViewById(R.id.byb)
        this.allUpperCheck = rootView.findViewById(R.id.by_)
        this.allLowerCheck = rootView.findViewById(R.id.bye)
        this.capitalizeCheck = rootView.findViewById(R.id.bya)

        val drawableBuilder = GradientDrawableBuilder()
        drawableBuilder.backgroundColorRes = R.attr.tu
        drawableBuilder.cornerRadius = DpConverter2.toPx(10).toFloat()
        drawableBuilder.strokeWidth = DimensionUtils2.dimen(DpConverter2.toPx(2)).toFloat()
        drawableBuilder.strokeColorRes = R.attr.ys

        val drawable = drawableBuilder.build(this.requireSceneContext())
        defaultCheck?.setBackground(drawable)
        allUpperCheck?.setBackground(drawable)
        allLowerCheck?.setBackground(drawable)
        capitalizeCheck?.setBackground(drawable)

        defaultCheck?.setVisibility(0)
        allUpperCheck?.setVisibility(4)
        allLowerCheck?.setVisibility(4)
        capitalizeCheck?.setVisibility(4)

        this.selectedView = this.defaultButton

        return rootView
    }
}
