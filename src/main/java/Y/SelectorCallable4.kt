/*
 * Runs one of two tasks chosen by selector, each traced with TraceLogger. Selector 0 shows a push
 * of type 4 on the given activity and returns Unit. Selector 1 asks the settings request service
 * to fetch settings into the editor and returns null, as does any other selector.
 */
package Y

import X.BaseSettingsApplier
import X.PushManager
import X.TraceLogger

import android.app.Activity
import android.content.SharedPreferences

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.global.config.settings.pojo.IESSettingsProxy
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService

import java.util.concurrent.Callable

import kotlin.jvm.internal.AwS215S0300000_4

class SelectorCallable4(@JvmField var handler: Any?, @JvmField var editor: Any?, @JvmField var callback: Any?, @JvmField val selector: Int) : Callable<Any?> {
    override fun call(): Any? = when (selector) {
        0 -> {
            TraceLogger.begin("CheckPointServiceImpl@1176.showRestoreWorkPush\$pushHandler$2$1")
            val pushManager = handler as PushManager
            val activity = editor as Activity
            val updateCallback = callback as Function0<Unit>
            // The push receives a callback object built from the same push manager, activity and
            // update callback, with selector 1.
            pushManager.showPush(4, activity, AwS215S0300000_4(pushManager, activity, updateCallback, 1))
            TraceLogger.end("CheckPointServiceImpl@1176.showRestoreWorkPush\$pushHandler$2$1")
            Unit
        }
        1 -> {
            val settingsApplier = handler as BaseSettingsApplier
            val preferencesEditor = editor as SharedPreferences.Editor
            val iESSettingsProxy = callback as IESSettingsProxy
            TraceLogger.begin("AbstractCommonSettingsWatcher@42b8.transferValue$1L")
            // The fetch result is kept on the applier as its pendingTask rather than returned, and
            // this branch itself returns null.
            settingsApplier.pendingTask = ServiceManager.get().getService(ISettingsRequestService::class.java).fetchSettings(preferencesEditor, iESSettingsProxy)
            TraceLogger.end("AbstractCommonSettingsWatcher@42b8.transferValue$1L")
            null
        }
        else -> null
    }
}
