/*
 * Shows a tappable header with the remaining quota count, tinted differently in night mode.
 * Tapping asks the view model to check the quota and navigate, and each new quota state rewrites
 * the text.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class PromptHeaderScene : CoreFragment<QuotaState, AiLiveQuotaAction>() {

    val rootView by lazyView<View>(R.id.bxk)
    val hintText by lazyView<TextView>(R.id.iip)
    val closeButton by lazyView<TuxIconView>(R.id.bxj)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.bzc, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throttled taps delegate the quota check and navigation to the view model.
        rootView.touchThrottleUiSafe {
            viewModel.checkQuotaAndNavigate.invoke()
        }

        // In night mode the text colour is replaced only if the attribute resolves.
        if (isNightMode()) {
            ThemeAttrResolver.resolveColor(R.attr.afd, requireSceneContext())
                ?.let { color ->
                    hintText.setTextColor(color)
                }
        }

        selectSubscribe(stateFlow(), QuotaState::quotaState, Lifecycle.State.STARTED) { newState ->
            val quotaCount = newState.quantity
            // The quantity is formatted into a string resource and replaces the text on each
            // emission while STARTED.
            val text = getString(R.string.bux, quotaCount)
            hintText.text = text
        }
    }
}
