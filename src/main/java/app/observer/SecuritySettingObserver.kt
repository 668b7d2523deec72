/*
 * Reacts to LiveData emissions on a security settings page; kind picks one of two handlers, and
 * captured0 to captured2 hold the objects that handler casts. Kind 0 waits for a ready login
 * status, detaches itself, and copies the auto-login flag into a save-info cell. Kind 1 runs one
 * of two captured callbacks, depending on which state object arrives.
 */
package app.observer

import app.ui.FirstState
import app.ui.SecondState
import app.ui.LoadState28
import app.ui.SecurityItem
import app.ui.LoadValue
import app.ui.Accessory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.setting.page.security.SecuritySaveInfoCell

import kotlin.jvm.functions.Function0

/**
 * Shared LiveData observer; [kind] selects which handler runs.
 */
open class SecuritySettingObserver(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * Any kind other than 0 or 1 turns every emission into a no-op.
     */
    final override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> onChanged0(p0)
            1 -> onChanged1(p0)
        }
    }

    fun onChanged0(p0: Any?) {
        if (p0 === LoadState28.NOT_READY) {
            return
        }
        (captured0 as IOneClickLoginService).loginStatus().removeObservers(captured1 as LifecycleOwner)
        val isAutoLoginEnabled = (captured0 as IOneClickLoginService).isAutoLoginEnabled()
        val cell = captured2 as SecuritySaveInfoCell
        val item: SecurityItem? = cell.item
        if (item != null) {
            item.itemState = isAutoLoginEnabled
        }
        // The view is refreshed even when the cell has no item, so it redraws with whatever state
        // it already holds.
        cell.updateView()
        val accessory: Accessory? = (captured2 as SecuritySaveInfoCell).accessory
        if (accessory != null) {
            accessory.setActive(true)
        }
    }

    fun onChanged1(p0: Any?) {
        // The two state checks are separate ifs. The first callback runs only when the captured
        // LiveData's current value is non-null and its loadState equals Int.MAX_VALUE.
        if (p0 == FirstState.INSTANCE) {
            val loadValue = (captured0 as LiveData<*>).value as LoadValue?
            if (loadValue != null && loadValue.loadState == Int.MAX_VALUE) {
                (captured1 as Function0<*>).invoke()
            }
        }
        if (p0 == SecondState.INSTANCE) {
            (captured2 as Function0<*>).invoke()
        }
    }
}
