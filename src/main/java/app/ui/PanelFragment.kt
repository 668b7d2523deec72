/*
 * Shows a panel whose header switches on a pro feature flag: with it off, the title and dpo frame
 * show; with it on, only the p3t frame does. onCreateView themes and inflates the layout, then
 * onViewCreated wires clicks and starts state collection.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32
import listeners.ViewClickListener
import unnamed.CurveFeatureFlags

class PanelFragment : BaseFragment2<CaptionTemplateNavBarStates, ActionPair2>() {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val isProEnabled = CurveFeatureFlags.isProEnabled()

		// Each lookup is null-safe, so a view missing from the layout just skips its setup.
		view.findViewById<TuxTextView>(R.id.title)?.let {
			ViewUtils5.setVisibility(it, if (isProEnabled) android.view.View.GONE else android.view.View.VISIBLE)
			it.text = view.context.getString(R.string.el0)
		}

		view.findViewById<FrameLayout>(R.id.dpo)?.let {
			// Visibility here is the inverse of the p3t frame below, so only one of the two frames
			// is visible.
			ViewUtils5.applyVisibility(if (isProEnabled) android.view.View.GONE else android.view.View.VISIBLE, it)
			ViewUtils5.setClickListener(it, ViewClickListener(this, 149))
		}

		view.findViewById<FrameLayout>(R.id.p3t)?.let {
			ViewUtils5.applyVisibility(if (isProEnabled) android.view.View.VISIBLE else android.view.View.GONE, it)
			ClickBinder4.bind(it, AwS559S0100000_32(this, 886))
		}

		view.findViewById<TuxIconView>(R.id.dnx)?.let {
			ViewUtils5.setIconClickListener(it, ViewClickListener(this, 150))
		}

		// Registered last, after every view has its listeners, and the handler is built around the
		// root view.
		collectFlow(
			stateFlow,
			FinishObserver,
			Lifecycle.State.STARTED,
			AwS594S0100000_32(view, 591)
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
		// Set before inflating, so the layout is inflated under this style.
		setTheme(R.style.x2)
		return ViewUtils5.inflate(inflater, R.layout.c1m, container, false) as ViewGroup
	}
}
