package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import Y.BioVerifyCollector
import com.ss.android.ugc.aweme.verify.bio.BioVerifyFragment

// While the view is resumed, collects the view model's flow into a BioVerifyCollector.
class BioVerifyViewCreatedCoroutine(
    private val fragment: BioVerifyFragment,
    private val context: Context,
) {
    suspend operator fun invoke() {
        TraceSection.begin("BioVerifyFragment@bdd1.onViewCreated\$1")
        // Uses the view lifecycle rather than the fragment's, so collection stops when the view is
        // destroyed even while the fragment stays alive, for example on the back stack.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Returns only after the view lifecycle is destroyed, so the end trace runs then.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            TraceSection.begin("BioVerifyFragment@bdd1.onViewCreated\$1\$1")
            // The flow never completes, so collect does not return.
            fragment.viewModel.stateFlow.collect(BioVerifyCollector(context, fragment, 0))
        }
        TraceSection.end("BioVerifyFragment@bdd1.onViewCreated\$1")
    }
}
