package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.profile.business.effect.EffectProfileDetailJediWidget
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AFwS316S0000000_34
import kotlin.jvm.internal.AwS393S0200000_34
import kotlin.jvm.internal.AwS461S0200000_34

class EffectProfileListPresenter(@JvmField val viewModel: EffectProfileListViewModel?) :
        DetailListPresenter {
        
    var detailWidget: EffectProfileDetailJediWidget? = null
    var loading = false
    
    override fun init(root: Fragment): Boolean {
        if (viewModel == null) return false
        
        root.requireActivity()
        detailWidget = EffectProfileDetailJediWidget()
        
        val wf = createWidgetHost(root.view, root)
        wf.setWidget(detailWidget)
        
        return true
    }
    
    override fun bindView(detailView: DetailPanel) {
        val model = viewModel
        if (model != null) {
            val panel = detailView as DetailFragmentPanel
            val onListLoaded = AwS461S0200000_34(panel, this, 7)
            val handlers = ListRequestHandlers(
                AFwS274S0000000_34.`get$arr$`(231),
                AFwS316S0000000_34.`get$arr$`(74),
                onListLoaded
            )
            val onStart = AwS393S0200000_34(panel, this, 67)
            val onError = AwS461S0200000_34(panel, this, 8)
            val onList = AwS461S0200000_34(panel, this, 9)
            ListViewModel.IG2(model, detailWidget, null, handlers, ListRequestCallbacks(onStart, onError, onList), 242)
        }
    }
    
    override fun request(strategy: Int, param: EffectFeedParam, count: Int, force: Boolean) {
        when (strategy) {
            1 -> viewModel?.refresh()
            4 -> viewModel?.JG2()
        }
    }
    
    override fun getViewModel(): Any? = viewModel
    override fun isDataEmpty(): Boolean = false
    override fun unInit() {}
    override fun getPageType(type: Int): Int = type + 10000
    override fun deleteItem(itemId: String): Boolean = false
    override fun cannotLoadMore(): Boolean = false
    override fun cannotLoadLatest(): Boolean = false
    override fun isLoading(): Boolean = loading
}
