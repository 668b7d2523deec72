/*
 * Ties collection of the fragment view model's state flow to the view lifecycle. Each emitted
 * state goes to a BioEnrollStateCollector built from the view holder, the fragment and the
 * context. Both the outer wait and each collection run are wrapped in trace sections.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollFragment

// Collects the enrollment state into the view holder while the fragment's view is resumed.
suspend fun BioEnrollResumedJob(
    self: BioEnrollFragment,
    viewHolder: EnrollViewHolder,
    context: Context,
) {
    SystraceApm.beginSection("BioEnrollFragment@3464.onViewCreated\$16")
    // repeatOnLifecycle cancels collection whenever the view drops below RESUMED and restarts it
    // on resume. It returns only once the view lifecycle is destroyed.
    self.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        SystraceApm.beginSection("BioEnrollFragment@3464.onViewCreated\$16\$1")
        try {
            self.viewModel().stateFlow.collect(BioEnrollStateCollector(viewHolder, self, context))
        } finally {
            SystraceApm.endSection("BioEnrollFragment@3464.onViewCreated\$16\$1")
        }
    }
    SystraceApm.endSection("BioEnrollFragment@3464.onViewCreated\$16")
}
