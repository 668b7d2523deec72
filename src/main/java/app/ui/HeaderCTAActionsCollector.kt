/*
 * Gets relation data on the IO dispatcher, then observes it as LiveData with the component as
 * lifecycle owner and observer host.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.ss.android.ugc.profile.business.message.HeaderCTAMessageComponent
import lambdas.ComponentObserver

class HeaderCTAActionsCollector(private val component: HeaderCTAMessageComponent) {
    suspend fun run() {
        asyncTaskTag("HeaderCTAMessageComponent@5ff2.actionsBeforeUpdateUI$1")
        // The next line casts this result to LiveData, so the provider must yield one or the cast
        // throws.
        val result = asyncRun(CoroutineDispatchers.ioDispatcher, RelationObservableProvider(null))
        (result as LiveData<Any?>).observe(component, ComponentObserver(component, 7))
        asyncTaskTagEnd("HeaderCTAMessageComponent@5ff2.actionsBeforeUpdateUI$1")
    }
}
