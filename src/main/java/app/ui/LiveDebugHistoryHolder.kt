/*
 * Holds a debug flag, an allowlist taken from the history setting and an observable history list
 * that starts empty, all set up once when the object is first accessed.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.livesetting.gift.LiveDebugtoolApiHistorySetting
import com.bytedance.android.livesdkapi.host.IHostAppContext

object LiveDebugHistoryHolder {

    /**
     * The flag is on only when the setting is enabled and the host channel is "local_test" or the
     * run is a regression test.
     */
    val isDebugEnabled = LiveDebugtoolApiHistorySetting.isEnabled.let { enabled ->
        enabled && ServiceLocator12.get(IHostAppContext::class.java).let { context ->
            context.channel == "local_test" || context.isRegressionTest
        }
    }
    val allowlist = LiveDebugtoolApiHistorySetting.allowlist
    val historyLiveData = MutableLiveData<List<Map<String, Any>>>(emptyList())
}
