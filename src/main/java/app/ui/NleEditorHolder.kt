package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AFwS276S0000000_35
import kotlin.jvm.internal.AwS562S0100000_35

object NleEditorHolder : NoticeNetworkPartner {
    val enabledLazy: LazyValue<*> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(281))
    var hostRef: WeakReference<HostActivity>? = null
    var fragmentRef: WeakReference<SafFragment>? = null
    var callbackRef: WeakReference<ResultCallback94>? = null
    var callback: ResultCallback94? = null

    fun resolveCallback(): ResultCallback94? {
        val ref = callbackRef
        if (ref != null) {
            val cb = ref.get()
            if (cb != null) return cb
        }
        return callback
    }

    fun recordShown() {
        VoiceInputHelper.getKeva().storeLong("tako_shortcut_dialog_last_show_time", System.currentTimeMillis())
        val showTimes = VoiceInputHelper.getKeva().getInt("tako_shortcut_dialog_show_times", 0) + 1
        VoiceInputHelper.getKeva().storeInt("tako_shortcut_dialog_show_times", showTimes)
        resolveCallback()?.onSuccess()
    }

    fun register(host: HostActivity, frag: SafFragment, cb: ResultCallback94) {
        // Nothing is registered while the lazily resolved dependency is unavailable
        if (enabledLazy.getValue() == null) return
        hostRef = WeakReference(host)
        if (BoolConfig6308.isEnabled()) {
            fragmentRef = WeakReference(frag)
        }
        if (FeatureFlags44.isEnabled()) {
            callbackRef = WeakReference(cb)
        } else {
            callback = cb
        }
        val tako = ServiceManager.get().getService(ILauncherShortcutService::class.java)
        tako.setShortcutEnabled("tako", true)
    }

    override fun onTakoEvent(value: GuideShowCallback2) {
        val fragment = fragmentRef?.get()
        if (fragment != null) {
            // A registered fragment takes precedence over the host, even when it can no longer show the dialog
            val f = fragment as Fragment
            if (!f.isDetached && !f.isRemoving) {
                val feedSvc = pluggableSpi(FeedCommonService::class.java)
                feedSvc?.showShortcutDialog(
                    f, "tako", AwS562S0100000_35(value, 109),
                    AFwS276S0000000_35.`get$arr$`(63), AFwS276S0000000_35.`get$arr$`(64), AFwS276S0000000_35.`get$arr$`(65)
                )
            }
            return
        }
        val host = hostRef?.get() ?: return
        if (!ActivityCheck.isActivityAlive(host)) return
        ServiceManager.get().getService(FeedCommonService::class.java)
            .showShortcutDialogInActivity(
                host, "tako", AwS562S0100000_35(value, 110),
                AFwS276S0000000_35.`get$arr$`(66), AFwS276S0000000_35.`get$arr$`(67), AFwS276S0000000_35.`get$arr$`(68)
            )
    }
}
