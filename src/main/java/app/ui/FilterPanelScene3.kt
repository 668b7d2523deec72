/*
 * Scene that inflates the filter panel layout and holds references to its panel view, animator and
 * touch controller, along with visibility flags. The FilterPanelViewModel is shared at activity
 * scope. The value provider is resolved lazily, only on first use. On destroy it disposes its
 * subscriptions and resets the process-wide FilterIntensity caches and current value.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R

class FilterPanelScene3(val diContainer: DiContainer, val stateProvider: () -> FilterValueProvider, val configProvider: () -> EditorConfig2, val panelParams: EditorProvider, val panelCallbacks: CategoryBinder, configure: ((PanelCallbackHolder) -> Unit)?) : Scene(), JediSubscriber {

    var panelView: FilterPanelView? = null
    var rootView: View? = null
    var panelAnimator: FilterBoxView? = null
    var touchHandler: FilterPanelController? = null
    var isPanelShown: Boolean = false
    var isDismissing: Boolean = false
    var isInitialized: Boolean = true
    val filterPanelViewModel: FilterPanelViewModel by lazy {
        ViewModelProvider(requireActivity() as FragmentActivity).get(FilterPanelViewModel::class.java)
    }
    val disposables: DisposableBag = DisposableBag()
    /**
     * Starts with null and is then passed to the caller's configure lambda, if any, during
     * construction.
     */
    val panelHelper: PanelCallbackHolder= PanelCallbackHolder(null).also {
        configure?.invoke(it)
    }
    /**
     * stateProvider runs only once, on the first access, and its result is cached.
     */
    val panelLifecycle by lazy {
        stateProvider()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.i50, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // The FilterIntensity caches are shared globals, so clearing them here means the next
        // panel starts with no cached intensities and no current filter.
        FilterIntensity.intensityCache.clear()
        FilterIntensity.defaultIntensityCache.clear()
        FilterIntensity.current = null
    }
}
