/*
 * Runnable that asks the ecommerce UG pluggable service for an assem type. If one is returned, it
 * registers it as a lazy assem for the owner on the given assembler. The whole run sits inside a
 * trace begin/end pair.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ecommerce.ug.common.service.IEcUgCommonService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AssemblerLazyLoadTask(
    private val assemInteractor: Assembler,
    private val owner: LifecycleOwner
) : Runnable {

    override fun run() {
        TraceLogger.begin("MainActivityAssemKt@195a.assembleLazyAssem\$1\$1\$1")
        try {
            val assemType = pluggableSpi(IEcUgCommonService::class.java)
                ?.getAssemTypeRef()
            assemType?.let {
                assemInteractor.addLazyAssem(
                    owner,
                    AssemblerAction(it as AssemFactory)
                )
            }
        } catch (e: Throwable) {
            // When shouldHandle returns true, the throwable is swallowed and run goes on to end
            // the trace; otherwise it is rethrown. This includes a ClassCastException from the
            // AssemFactory cast.
            if (!ExceptionFilter.shouldHandle(e)) throw e
        }
        TraceLogger.end("MainActivityAssemKt@195a.assembleLazyAssem\$1\$1\$1")
    }
}
