package app.ui

import app.callbacks.PageObserver
import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.arch.MixAssemPowerCell
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS536S0100000_9

class MixPageAssembler {
    lateinit var context: Context
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var viewModel: LynxKitViewCache
    lateinit var recyclerView: ItemListView
    lateinit var layout: LinearLayout
    lateinit var cellClasses: List<Class<out MixAssemPowerCell<*, *>>>
    lateinit var cellClass: Class<out PowerCell<out ContentTypeSupplier>>
    lateinit var primaryDataSource: PageBuilder
    lateinit var secondaryDataSource: PageBuilder
    var extras: Map<String, Any>? = null
    val observers: MutableSet<AssemType<Any>> = mutableSetOf()
    val cellProviders: MutableMap<Int, SearchItemConverter<SearchResultBase, MixSearchItem>> = mutableMapOf()
    
    fun buildState(): MixPageController {
        val state = MixPageController()
        state.context = context
        state.lifecycleOwner = lifecycleOwner
        state.pageListener = viewModel
        state.recyclerView = recyclerView
        state.layout = layout
        state.loadMoreRepo = secondaryDataSource
        state.loadRepo = primaryDataSource
        state.defaultCellClass = cellClass
        state.cellClasses = cellClasses
        state.scrollListeners = observers
        state.extraParams = extras
        state.cellFactories = cellProviders
        state.columnCount = pageSize
        state.autoLoadEnabled = true
        
        // Create PageViewModel, scoped to the hosting fragment or else to the hosting activity
        val hostFragment = OwnerHostResolver.fragmentOf(lifecycleOwner)
        val pageVM: MixPageViewModel
        if (hostFragment != null) {
            val scope: Any = DefaultVMScope
            val vmClass = ClassRefs.of(MixPageViewModel::class.java)
            val keyFactory = AwS528S0100000_1(vmClass, 397)
            val argsFactory = AFwS231S0000000_9.`get$arr$`(443)
            val lazy = if (scope == SharedVMScope) {
                AssemVMLazy(
                    AssemVMUtils.vmClassOf(hostFragment, vmClass), keyFactory, DefaultVMStateFactory(),
                    FragmentOwnerProducer(hostFragment, true), FragmentStoreProducer(hostFragment, true),
                    AwS536S0100000_9(hostFragment, 1367),
                    FragmentScopeProducer(hostFragment, true), FragmentHolderProducer(hostFragment, true),
                    FragmentArgsProducer(hostFragment, true), argsFactory
                )
            } else if (scope is HierarchyVMScope) {
                val ownerProducer = AwS536S0100000_9(hostFragment, 1368)
                HierarchyVMLazyFactory.create(
                    hostFragment, scope, AssemVMUtils.vmClassOf(hostFragment, vmClass), keyFactory, ownerProducer,
                    argsFactory, null, null, null
                )
            } else {
                if (scope != DefaultVMScope) {
                    throw IllegalArgumentException("Do not support this scope here.")
                }
                AssemVMLazy(
                    AssemVMUtils.vmClassOf(hostFragment, vmClass), keyFactory, DefaultVMStateFactory(),
                    AssemVMUtils.ownerProducerOf(hostFragment), AssemVMUtils.storeProducerOf(hostFragment),
                    AwS536S0100000_9(hostFragment, 1369),
                    FragmentScopeProducer(hostFragment, false), FragmentHolderProducer(hostFragment, false),
                    FragmentArgsProducer(hostFragment, false), argsFactory
                )
            }
            pageVM = lazy.value as MixPageViewModel
        } else {
            val activity = OwnerHostResolver.activityOf(lifecycleOwner)
                ?: throw IllegalStateException("lifecycleOwner must be Fragment or FragmentActivity.")
            val vmClass = ClassRefs.of(MixPageViewModel::class.java)
            val keyFactory = AwS528S0100000_1(vmClass, 406)
            val argsFactory = AFwS231S0000000_9.`get$arr$`(444)
            pageVM = AssemVMLazy(
                AssemVMUtils.vmClassOf(activity, vmClass), keyFactory, DefaultVMStateFactory(),
                AssemVMUtils.ownerProducerOf(activity), AssemVMUtils.storeProducerOf(activity),
                AwS536S0100000_9(activity, 1371), argsFactory
            ).value as MixPageViewModel
        }
        state.pageViewModel = pageVM
        
        // Hand the extra parameters over to the view model
        val map = state.extraParams
        if (!map.isNullOrEmpty()) {
            state.pageViewModel.extraParams.clear()
            state.pageViewModel.extraParams.putAll(map)
        }
        
        val model = state.pageViewModel
        model.eventDispatcher = PageEventDispatcher(
            state.lifecycleOwner, model.eventFlow, model.pageStateLiveData, state.cellFactories
        )
        model.itemListView = state.recyclerView
        
        // Setup initial state
        model.setState(LoadingSection)
        
        // Initialize cells
        state.initializeCells()
        
        // Setup lifecycle
        val owner = state.lifecycleOwner
        val fragment = OwnerHostResolver.fragmentOf(owner)
        if (fragment != null) {
            AssemLifecycleHelper.runWhenFragmentReady(fragment, block = AwS361S0200000_2(state, fragment, 189))
        } else {
            val activity = OwnerHostResolver.activityOf(owner)
                ?: throw IllegalStateException("lifecycleOwner must be Fragment or FragmentActivity.")
            AssemLifecycleHelper.runWhenActivityReady(activity, AwS361S0200000_2(state, activity, 190))
        }
        
        // Setup state observers
        state.pageViewModel.pageStateLiveData.observe(state.lifecycleOwner, PageObserver(state, 116))
        state.pageViewModel.listLiveData.observe(state.lifecycleOwner, PageObserver(state, 117))
        state.pageViewModel.scrollLiveData.observe(state.lifecycleOwner, PageObserver(state, 118))
        state.pageViewModel.eventLiveData.observe(state.lifecycleOwner, PageObserver(state, 119))
        
        return state
    }
    
    val pageSize: Int = 2
    
    fun registerCellProviders(list: List<SearchItemConverter<SearchResultBase, MixSearchItem>>) {
        list.forEach { provider ->
            cellProviders[provider.type] = provider
        }
    }
}
