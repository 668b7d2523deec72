package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.InputFilter
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS576S0100000_14
import kotlin.jvm.internal.AwS583S0100000_21

class EffectSearchFragment3 : BaseFragment2<ContentState2, TemplateSearchActions>() {
    var searchBar: SearchBarView3? = null
    var footerView: View? = null
    var pendingCallback: AwS548S0100000_21? = null
    val lazyTextHelper = lazy(AwS548S0100000_21(this, 392))
    val lazyAnalytics = lazy(AwS548S0100000_21(this, 393))

    var useHintAsQuery: Boolean = false

    fun setKeyboardVisible(visible: Boolean) {
        val bar = searchBar?.getEditTextView()
        bar?.let {
            if (!visible) {
                KeyboardUtils.hideKeyboard(it)
                it.clearFocus()
            } else {
                it.requestFocus()
                KeyboardUtils.showKeyboard(it)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (mView as? TouchDispatchFrameLayout)?.setOnTouchEventDispatch(AwS583S0100000_21(this, 258))
        footerView = mView.findViewById<View>(R.id.jad)

        val bar = mView.findViewById<SearchBarView3>(R.id.tgo)
        searchBar = bar
        val edit = bar.getEditTextView()
        val context = sceneContext
        edit.setHint(context?.getString(R.string.tri))
        edit.filters = Calculator8.concat(
            LengthInputFilter.DEFAULT,
            edit.filters
        ) as Array<InputFilter>
        edit.addTextChangedListener(SearchTextWatcher6(this, 5))
        val actionListener = SearchEditorActionListener3(this, 1)
        edit.setOnEditorActionListener(actionListener)
        edit.setOnFocusChangeListener(SearchFocusListener3(this, 1))
        val builder = IconBuilder().apply {
            setColor(IconColorType.SECONDARY)
            iconRes = R.raw.icon_chevron_left_ltr
            view?.setIconRes(R.raw.icon_chevron_left_ltr)
            setPadding(0, DimensionUtils2.toPixels(DpConverter2.toFloat(8)), 0, 0)
        }
        val clickListener = EffectClickListener3(this, 9)
        builder.clickListener = clickListener
        builder.view?.let { ViewUtils2.setOnClickListener(it, clickListener) }
        bar.setStartAction(builder)

        observeState(
            stateFlow,
            PageStateProperty23,
            Lifecycle.State.STARTED,
            AwS583S0100000_21(this, 275)
        )
        observeState(
            stateFlow,
            InputPairGetter,
            Lifecycle.State.STARTED,
            AwS576S0100000_14(this, 222)
        )

        BaseFragment2.bindState(
            this,
            stateFlow,
            ControlKeyboardAndFocusProperty2,
            AwS583S0100000_21(this, 278)
        )
        BaseFragment2.bindState(
            this,
            stateFlow,
            CancelDismissKeyboardProperty2,
            AwS583S0100000_21(this, 254)
        )

        ObserverRegistry.register(this, AFwS252S0000000_21.`get$arr$`(219))

        configureSceneData(
            this,
            block = AwS583S0100000_21(this, 267)
        )
        attachToScene(this, null, AwS583S0100000_21(this, 272))
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(TemplateStyles.instance.theme())
        return ViewUtils2.inflate(inflater, R.layout.fs4, container, false) as ViewGroup
    }

    fun submitQuery() {
        val editField = searchBar?.getEditTextView()
        val inputValue = editField
            ?.let { TextUtils6.getEditableText(it, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDFbEH4flThJDIhBUZ373mzt6jyZ2JbNG8f+I=", null)) }
            ?.toString()
            ?.trim()
        var query = inputValue.orEmpty().takeIf { it.isNotEmpty() }
        if (query == null) {
            query = if (this.useHintAsQuery) {
                searchBar?.getEditTextView()?.hint?.toString()?.trim().orEmpty()
            } else ""
        }
        viewModel().onQuery(query)
    }
}
