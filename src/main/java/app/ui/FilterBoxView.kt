/*
 * Builds a filter panel from layout R.layout.qt inside the given container and drives it through
 * the BannerVisibility show and hide contract. The constructor inflates and attaches the view,
 * wires a close button to hide, and observes the model's filterBoxData with the lifecycle owner so
 * each emission is pushed into the FilterBoxView2. show clears the stored toast, asks the panel
 * listener to refresh and shows the panel. hide registers a callback that cancels any toast, hides
 * the panel and empties the category map.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxViewModel
import com.ss.android.ugc.tiktok.lite.R

class FilterBoxView(container: ViewGroup, lifecycleOwner: LifecycleOwner, model: FilterBoxViewModel, configure: FilterBoxConfigure) : BannerVisibility {

    companion object {
        const val DEFAULT_ID = 0
    }

    val observerRegistry = ItemActionListener3(this)
    val stateLiveData = Subject<Any>()
    var toast: Toast? = null
    val container: ViewGroup = container
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val panelListener: FilterPanelListener? = model
    lateinit var panelView: BannerVisibilityController
    lateinit var filterBox: FilterBoxView2
    val resultLiveData = Subject<Any>()

    init {
        val view = ViewUtils5.inflate(ViewUtils5.inflaterFrom(container.context), R.layout.qt, container, false)
        container.addView(view)
        filterBox = view.findViewById(R.id.hhe)
        filterBox.setFilterBoxViewConfigure(configure)
        panelView = BannerVisibilityController(view, view.findViewById(R.id.vh5))
        ViewUtils5.setClickListener(View.OnClickListener { hide() }, view.findViewById(R.id.vl8))
        panelView.clearState()
        model.filterBoxData?.observe(lifecycleOwner, Observer { data -> filterBox.setCategoryMap(data) })
    }

    override fun getStateStream(): ObservableWrapper4<Any> {
        return ObservableWrapper4(resultLiveData)
    }

    override fun hide() {
        panelListener?.setEventCallback { toast?.cancel() }
        panelView.hide()
        // Emptying the category map on hide drops the shown filters until filterBoxData emits
        // again.
        filterBox.setCategoryMap(EmptyList2)
    }

    override fun show() {
        toast = null
        panelListener?.refreshData()
        panelView.show()
    }
}
