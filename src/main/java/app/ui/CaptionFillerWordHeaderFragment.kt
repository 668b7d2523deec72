/*
 * Builds the filler-word panel header, wiring cancel, enable-all, disable-all and advanced-mode
 * taps to header actions and toggling which controls are visible. Setup runs in onActivityCreated,
 * after onCreateView has inflated the themed layout, so every lookup goes through requireView().
 * Visibility is first set from a settings-driven style flag. It is then re-applied from the state
 * flow whenever fromEditPanel changes. Enable-all is clickable only once loading has succeeded.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class CaptionFillerWordHeaderFragment :
    BaseFragment2<CaptionFillerWordHeaderStates, CaptionFillerWordHeaderActions>() {

    val layoutLazy = lazy { 2131692912 }

    /**
     * Read once per fragment and then cached. Only modes 1 and 2 select this style; any other mode
     * value leaves it false.
     */
    val ENABLE_ER by lazy {
        val setting = SettingsManager.INSTANCE.getValueSafely(ManaxActions.FILLER_WORD_PANEL_STYLE)
        setting.mode == 1 || setting.mode == 2
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val cancelTextView: FrameLayout? = requireView().findViewById(R.id.d2l)
        ClickBinder4.setOnClick(cancelTextView) {
            emitEvent(CaptionFillerWordHeaderActions::onCancelClicked)
        }

        (requireView().findViewById<TextView>(R.id.title))?.let {
            it.setText(requireView().context.getString(R.string.el0))
        }
        // The let block returns the view itself so it can be enabled and shown or hidden later;
        // the result stays null when the id is not in the layout.
        val enableAllView: TuxIconView? = (requireView().findViewById<TuxIconView>(R.id.j52))?.let { enableAllView ->
            ViewUtils5.setOnDebounceClickListener(enableAllView) {
                emitEvent(CaptionFillerWordHeaderActions::onEnableAllBtnClicked)

            }
            enableAllView
        }
        val disableAllView: TuxIconView? = (requireView().findViewById<TuxIconView>(R.id.ink))?.let { disableAllView ->

            ViewUtils5.setOnDebounceClickListener(disableAllView) {
                emitEvent(CaptionFillerWordHeaderActions::onDisableAllBtnClicked)

            }
            disableAllView
        }

        val mobRow: View? = (requireView().findViewById(R.id.sgd))
        val auxBtnContainer: ConstraintLayout? = requireView().findViewById(R.id.d2j)
        ViewUtils5.setOnSafeClickListener(auxBtnContainer) {

            emitEvent(CaptionFillerWordHeaderActions::onToggleAdvanceMode)
        }

        // Sets the initial visibility before any state arrives. The fromEditPanel subscription
        // below later overrides the controls it shares, but mobRow is set only here.
        if (ENABLE_ER) {
            ViewVisibilityUtils.show(cancelTextView)
            ViewVisibilityUtils.hide(mobRow)
            ViewVisibilityUtils.hide(auxBtnContainer)
        } else {
            ViewVisibilityUtils.hide(cancelTextView)
            ViewVisibilityUtils.show(mobRow)
            ViewVisibilityUtils.show(auxBtnContainer)
        }

        // Values are delivered only while the fragment is at least STARTED. Enable-all stays
        // disabled for every loading state other than SUCCESS.
        selectSubscribe(stateFlow(), CaptionFillerWordHeaderStates::loadingState, Lifecycle.State.STARTED) { loadingState ->
            enableAllView?.isEnabled = loadingState == CaptionState.SUCCESS
        }
        // Either flag produces the cancel-only header. For example, with ENABLE_ER false and
        // fromEditPanel true, the bulk toggles and advanced-mode container are hidden and cancel
        // is shown.
        selectSubscribe(stateFlow(), CaptionFillerWordHeaderStates::fromEditPanel, Lifecycle.State.STARTED) { fromEditPanel ->
            if (ENABLE_ER || fromEditPanel) {
                ViewVisibilityUtils.hide(enableAllView)
                ViewVisibilityUtils.hide(disableAllView)
                ViewVisibilityUtils.hide(auxBtnContainer)
                ViewVisibilityUtils.show(cancelTextView)
            } else {
                ViewVisibilityUtils.show(enableAllView)
                ViewVisibilityUtils.show(disableAllView)
                ViewVisibilityUtils.show(auxBtnContainer)
                ViewVisibilityUtils.hide(cancelTextView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {

        // Applied before the layout is inflated.
        setTheme(R.style.x2)
        return ViewUtils5.inflate(
            inflater,
            R.layout.c1s,
            container,
            false
        ) as ViewGroup

    }
}
