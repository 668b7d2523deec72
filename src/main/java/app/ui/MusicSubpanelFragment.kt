/*
 * Hosts a music subpanel whose inflated root is kept in rootView. Once the view exists, it
 * collects the subpanel state from the state holder while the lifecycle is at least STARTED.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS596S0100000_34

class MusicSubpanelFragment : BaseFragment2<MusicSubpanelViewState, MusicSubpanelViewModel>() {
    /**
     * This stays null until onCreateView runs.
     */
    var rootView: ViewGroup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(getStateHolder(), MusicSubpanelStateProvider.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 204))
    }

    override fun onCreateView(inflater: LayoutInflater, rootView: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        // The root is inflated unattached and stored before being returned, so it can be reached
        // after creation.
        val inflate = ViewUtils5.inflate(inflater, R.layout.q_, rootView, false) as ViewGroup
        this.rootView = inflate
        return inflate
    }
}
