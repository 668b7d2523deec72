package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.jedi.arch.ext.list.CommonListViewModel
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.ss.android.ugc.aweme.detail.operators.JediWidget
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.music.ui.viewmodel.MusicAwemeListState
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AFwS316S0000000_34
import kotlin.jvm.internal.AwS393S0200000_34
import kotlin.jvm.internal.AwS461S0200000_34

class MusicAwemeListBinder(private val viewModel: CommonListViewModel<Any, MusicAwemeListState>?) :
    DetailListPresenter {

    var widget: JediWidget? = null
    var loading = false

    override fun getPageType(detailType: Int) = 4000

    override fun getViewModel(): Any? = viewModel

    override fun isDataEmpty() = false

    override fun isLoading() = loading

    override fun cannotLoadLatest() = false

    override fun cannotLoadMore() = false

    override fun deleteItem(itemId: String): Boolean {
        return false
    }

    override fun unInit() {
    }

    override fun init(fragment: Fragment): Boolean {
        viewModel ?: return false
        widget = JediWidget()
        LifecycleWidgetFactory
            .create(fragment.view, fragment)
            .bind(widget!!)
        return true
    }

    override fun bindView(view: CardHost) {
        viewModel ?: return
        val panel = view as DetailFragmentPanel
        val refreshCallbacks = MusicListRefreshCallbacks(
            onSuccess = AFwS274S0000000_34.`get$arr$`(19),
            onError = AFwS316S0000000_34.`get$arr$`(11),
            onLoaded = AwS461S0200000_34(panel, this, 2),
        )

        val loadCallbacks = MusicListLoadCallbacks(
            onSuccess = AwS393S0200000_34(panel, this, 34),
            onError = AwS461S0200000_34(panel, this, 3),
            onLoaded = AwS461S0200000_34(panel, this, 4),
        )

        // 242 marks the parameters left at their defaults.
        ListViewModel.IG2(viewModel, widget, null, refreshCallbacks, loadCallbacks, 242)
    }

    override fun request(
        requestType: Int,
        initParams: DetailRequestParams,
        what: Int,
        param: Boolean,
    ) {
        when (requestType) {
            1 -> viewModel?.refresh()
            4 -> viewModel?.JG2()
        }
    }
}
