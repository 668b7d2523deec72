/*
 * Works as a no-argument callable that, when run, asks the pluggable IFcpModuleService for its
 * assem reference. It then hands that reference, wrapped in QXWProviderSetter, to the assembler
 * together with the main page fragment.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.MainPageFragment
import com.ss.android.ugc.feed.platform.IFcpModuleService

class FcpModuleInitAction(
     private val assembler: Assembler,
     private val fragment: MainPageFragment
) : Function0<Unit> {

    override fun invoke() {
        // If the service is absent or returns no reference, the value is null and invoke does
        // nothing.
        val viewModelClass= pluggableSpi(IFcpModuleService::class.java)?.getAssemRef()
        viewModelClass?.let {
            assembler.RF2(fragment, QXWProviderSetter(viewModelClass))
        }
    }
}
