/*
 * Collects the assem's lazily created save state, passing each value to a collector bound to that
 * same assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.assem.EditShareTopOptionAssem
import Y.CollectorDispatcher

class EditShareSaveStateCollector(private val assem: EditShareTopOptionAssem) {
    suspend fun run() {
        asyncTaskTag("EditShareTopOptionAssem@27b8.subscribeToSaveToLocalState$1")
        assem.saveStateLazy.value.collect(CollectorDispatcher(assem, 4))
    }
}
