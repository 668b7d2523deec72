/*
 * Shows a current-of-total counter whose visibility and both numbers track state while the
 * fragment is at least started. The counter view is looked up once after creation, before any
 * binding is registered. The safe calls make each binding do nothing if that lookup finds nothing.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class ContentFragment : BaseFragment<IndicatorState, IndicatorActions>() {
    private var contentView: SlashNumberLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup? = inflater.inflate(R.layout.e0e, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = mView.findViewById(R.id.pu6)
        bindState(stateFlow, VisibleProperty, Lifecycle.State.STARTED) { visible ->
            contentView?.isVisible = visible
        }

        bindState(stateFlow, CurrentNumberProperty, Lifecycle.State.STARTED) { number ->
            contentView?.setCurrent(number)
        }

        bindState(stateFlow, TotalNumberProperty, Lifecycle.State.STARTED) { number ->
            contentView?.setTotal(number)
        }
    }
}
