/*
 * Callback that acts only when either XTabShowConfigHolder check passes. It then gets
 * IHomePageService from ServiceManager and, when both the service and its assem type are present,
 * calls RF2 on the assembler with the panel component and a supplier of the type's number.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.spi.IHomePageService
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.functions.Function0

class HomePagePanelAction(private val assembler: Assembler,
                          private val component: BasePanelUIComponent<Aweme>
) : Function0<Unit> {
    override fun invoke() {
        if (XTabShowConfigHolder.isShowAfterPause() || XTabShowConfigHolder.isShowAfterResume()
        ) {
            val assemType = (ServiceManager.get()
                .getService(IHomePageService::class.java))?.getAssemType()
            assemType?.let { type ->
                assembler.RF2(component, {
                    type.number
                })
            }
        }
    }
}
