/*
 * Pushes a newly built slot config to the matching dynamic assem under an owner's supervisor. When
 * no assem matches, the config's hosts go to the supervisor instead. The replaced config is passed
 * to the assem's update callback.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.view.UISlotAssem

object AssemConfigUpdater {
    @JvmStatic
    fun update(owner: LifecycleOwner, function: SlotConfigBuilder.() -> Unit) {
        // AssemHost is tested before Fragment, so an owner that is both resolves through
        // FragmentUtils2; any other owner type throws.
        val activity: FragmentActivity = when (owner) {
            is AssemHost -> FragmentUtils2.findActivity(owner)?:throw IllegalArgumentException("can not find activity for $owner")
            is Fragment -> owner.requireActivity()
            is FragmentActivity -> owner
            is ActivityContext -> owner.activity?:throw IllegalArgumentException("can not find activity for $owner")
            else -> throw IllegalArgumentException()
        }
        val supervisor = ViewModelRegistry2.of(activity).YF2(owner)
        ?: return
        val qsb = SlotConfigBuilder().apply(function)
        val assem = supervisor.LLJILJIL.find {
            it is DynamicAssem<*> &&
                    it::class == qsb.type &&
                    (it as UISlotAssem<*>).LLILZIL == qsb.slotKey
        } as UIAssem<*>? ?: run {
            val hosts = qsb.hostsFor(supervisor.LLILZLL.LL)
            hosts.forEach {
                supervisor.LJII(it, null)
                supervisor.LIZIZ(null)
            }
            return
        }
        val config = assem.config
        // The new config is assigned before didUpdateConfig runs, so inside that callback
        // assem.config already returns qsb while the argument holds the old config.
        assem.config = qsb
        assem.didUpdateConfig(config)
    }
}
