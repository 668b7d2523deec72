/*
 * Watches fragment attach callbacks and, when the attached fragment equals the dialog's content
 * fragment, registers it with the host input service from a coroutine on the dialog's lifecycle
 * scope. It passes a state listener built from the same dialog, and the trace markers bracket only
 * the injection call.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.dialog.PcsServiceBioDialog
import com.bytedance.android.livesdkapi.host.IHostInputService
import kotlinx.coroutines.launch

/**
 * Hands the dialog's content fragment to the host input service once that fragment shows up.
 */
class BioDialogDmFragmentCallback(
    private val dialog: PcsServiceBioDialog
) : FragmentCommand {

    override fun onFragmentAttached(fragment: Fragment) {
        // Uses equality against the dialog's current content fragment, so every other attached
        // fragment is ignored.
        if (fragment == dialog.getContentFragment()) {
            dialog.lifecycleScope.launch {
                TraceLogger.begin("PcsServiceBioDialog@8ecc.onCreateDmFragment\$1\$1")
                ServiceLocator12.getService(IHostInputService::class.java)
                    .injectDmPage(
                        fragment,
                        ServiceBioDialogStateListener(dialog)
                    )
                TraceLogger.end("PcsServiceBioDialog@8ecc.onCreateDmFragment\$1\$1")
            }
        }
    }
}
