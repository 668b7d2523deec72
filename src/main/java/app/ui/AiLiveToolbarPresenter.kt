/*
 * Stores the AI live toolbar item's state in flows and serves it through EditStateViewModel. Each
 * setter writes one flow: onProgressUpdate sets progress, setVisible sets loading, bindCallback
 * sets the progress-bar flag, and onComplete emits a refresh event. The matching observe methods
 * return those same flows to readers such as the toolbar handler. observeEnabled returns the
 * progress-bar flag, and observeLoading returns the flag set by setVisible. getItemStateFlow finds
 * item 1800 through the toolbar registrar, and setSizeListener uses that item to report a screen
 * position.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Toolbar presenter for AI 微动态（aiLive）。
 */
class AiLiveToolbarPresenter(
    override val diContainer: DiContainer
) : BaseComponent(), EditStateViewModel, ApiComponentOwner {
    
    val editToolbarApi: ToolbarComponentApi by DiInjection.inject(diContainer, ToolbarComponentApi::class.java, null)
    
    private val _progressState: MutableStateFlow<AiLiveStatus?> = MutableStateFlow(
        null
    )
    //控制 progressBar 是否显示
        private val _showProgressBar = MutableStateFlow(false)
    
    /**
     * With replay of one, a collector that subscribes after onComplete still receives the latest
     * refresh event.
     */
    private val _refreshEvent = MutableSharedFlow<Unit?>(replay = 1)

    private val _loadingState = MutableStateFlow(
        false
    )
    
    /**
     * The cast runs on first use of editor and throws there if the toolbar API is not a
     * ToolbarItemRegistrar.
     */
    private val editor: ToolbarItemRegistrar by lazy {
        editToolbarApi as ToolbarItemRegistrar
    }
    
    /**
     * 更新进度
     */
    override fun onProgressUpdate(progress: AiLiveStatus?) {
        _progressState.value = progress
    }
    
    override fun setVisible(visible: Boolean) {
        _loadingState.value = visible
    }
    
    override fun getItemStateFlow(): ComposeViewHost<ToolbarItem1800, CellModel<out ToolbarItem1800>>? {
        var result: Any? = null
        // result holds a host only if registerItems calls the block before returning; otherwise,
        // or when the type does not match, null is returned.
        editor.registerItems(1800) { host -> result = host }
        return result as? ComposeViewHost<ToolbarItem1800, CellModel<out ToolbarItem1800>>
    }
    
    override fun observeLoading(): Flow<Boolean> {
        return _loadingState
    }
    
    override fun onComplete() {
        // Each call emits one event, even when the last was also Unit; a later collector gets the
        // last one.
        _refreshEvent.tryEmit(Unit)
    }

    /**
     * The block is called at most once, immediately, with screen x and y. It is not called when
     * the item or its view is missing.
     */
    override fun setSizeListener(block: Function2<in Int?, in Int?, Unit>) {
        val item = getItemStateFlow()
        val view = item?.view
        
        if (view != null) {
            val location = IntArray(2)
            // 优先使用子控件 R.id.xgx 的位置，否则使用控件本身
            val targetView = if (view is ViewGroup) view.findViewById<View>(R.id.xgx) else null

            if (targetView != null) {
                targetView.getLocationOnScreen(location)
            } else {
                view.getLocationOnScreen(location)
            }
            
            block.invoke(location[0] , location[1] )
        }
    }
    
    override fun observeProgress(): StateFlow<AiLiveStatus?> {
        return _progressState.asStateFlow()
    }
    
    override fun observeRefresh(): Flow<Unit?> {
        return _refreshEvent
    }
    

    override fun observeEnabled(): Flow<Boolean> {
        return _showProgressBar
    }
    
    override fun bindCallback(status: ProgressBarStatus) {
        _showProgressBar.value = status.visible
    }

    override fun getApiComponent(): ComponentMarker {
        return (asApi())
    }
    
    fun asApi(): EditStateViewModel {
        return this
    }
}
