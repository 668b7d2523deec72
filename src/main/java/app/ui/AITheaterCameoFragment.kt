/*
 * Inflates a FrameLayout that holds one button and keeps both in a ViewBundle. Later it shows or
 * hides that button from the slot's draft state and attaches an empty style and an empty click
 * handler. binding is set only in onCreateView, so if it is still null the safe calls in
 * onActivityCreated do nothing.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

class AITheaterCameoFragment : BaseFragment2<DraftState, DraftUiAction>() {
    var binding: ViewBundle? = null

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val draftState = slotConfig().state
        // 0 and 8 match View.VISIBLE and View.GONE, so the button drops out of the layout when
        // showDraftButton is false.
        binding?.actionButton?.let { actionButton ->
            ViewUtils5.setVisibility(actionButton, if (draftState.showDraftButton) 0 else 8)
        }
        binding?.actionButton?.applyStyle { }
        binding?.actionButton?.let { actionButton ->
            ViewUtils5.bindClick(
                { },
                actionButton,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): ViewGroup {
        val view: View = ViewUtils5.inflate(inflater, R.layout.l5, group, false)
        // A missing button fails here with a NullPointerException naming the resource id, so
        // binding is never built without it.
        val tuxButton = ViewFinder.findById(R.id.fsm, view) as TuxButton?
        if (tuxButton == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.fsm,
                    ),
                ),
            )
        }
        val layout = view as FrameLayout
        binding = ViewBundle(layout, tuxButton, layout)
        return layout
    }
}
