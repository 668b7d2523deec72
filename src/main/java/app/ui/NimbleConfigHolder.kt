/*
 * Holds the current NimbleJson config and an initState LiveData that starts false; on first
 * access, when NimbleInitSetting is 1, it launches NimbleConfigLoader on the background
 * dispatcher, which fills config and later sets initState to true.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.nimblecard.model.NimbleJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Nimble 配置持有，初始化状态通过 MutableLiveData<Boolean> 跟踪。
 */
object NimbleConfigHolder {

    @Volatile
    var config: NimbleJson? = null

    val initState: MutableLiveData<Boolean> =
        MutableLiveData(false)

    /**
     * Same object as initState, not a separate LiveData.
     */
    val initStateLiveData: MutableLiveData<Boolean> = initState

    val operatorLazy: Lazy<OperatorHolder> =
        lazy(OperatorWrapper.INSTANCE)

    init {
        if (NimbleInitSetting.lazyValue.value.toInt() == 1) {
            CoroutineScope(AppDispatchers.background).launch(block = NimbleConfigLoader())
        }
    }
}
