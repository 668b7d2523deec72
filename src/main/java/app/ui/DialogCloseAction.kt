/*
 * Close callback for the dialog: it calls close(1) when the received value equals the dialog's
 * anchor id, and with no data source that id reads as null.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.dialog.PcsServiceBioDialog

class DialogCloseAction(private val dialog: PcsServiceBioDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 == dialog.dataSource?.anchorId) {
            dialog.close(1)
        }
    }
}
