/*
 * Inflates a row layout, binds its two action items, then attaches a click listener to each item
 * and registers an observer for a state property at the STARTED lifecycle state.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.ui.click.AddYoursClickListener
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS596S0100000_34

class PairedImageFragment : BaseFragment2<BooleanWrapperB, ActionPairHolder>() {

    @JvmField
    var binding: IconRowBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Android runs onCreateView before this callback, so binding is normally set here; if it
        // is null, no listeners are attached.
        binding?.apply {
            ViewUtils.setClickListener(AddYoursClickListener(this@PairedImageFragment, 7), first)
            ViewUtils.setClickListener(AddYoursClickListener(this@PairedImageFragment, 8), second)
        }
        observe(stateFlow(), CreatePostEnabledProperty, Lifecycle.State.STARTED, AwS596S0100000_34(this, 229))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val view = ViewUtils.inflate(inflater, R.layout.ks, container, false)
        // Id of the view being looked up, reported if it is missing.
        var missingId = R.id.cdg
        val leadingItem = ViewLookup.findById(R.id.cdg, view) as ActionItemView?
        if (leadingItem != null) {
            // Reassigned before the second lookup so a failure names the trailing item's ID, not
            // the leading one's.
            missingId = R.id.cdl
            val trailingItem = ViewLookup.findById(R.id.cdl, view) as ActionItemView?
            if (trailingItem != null) {
                // The cast requires a LinearLayout root; another root type throws
                // ClassCastException.
                val layout = view as LinearLayout
                binding = IconRowBinding(layout, leadingItem, trailingItem)
                return layout
            }
        }
        // Reached only when a lookup returns null, so the exception names the first ID that was
        // not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
