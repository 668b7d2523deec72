/*
 * Fragment scene that inflates its layout and, once the activity exists, watches
 * ExitDialogProperty on the state flow. Each true value shows a confirm dialog. Confirming
 * finishes the host activity, and cancelling only closes the dialog.
 */
package app.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

internal class AIPlaygroundLoadingScene : BaseFragment2<AIPlaygroundBackStates, AigcBackCallback>() {

    /**
     * This is resolved from the main view on first access, so it must not be read before the view
     * is created.
     */
    private val contentView: FrameLayout by lazy {
        requireMainView().findViewById(R.id.un)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils5.inflate(inflater, R.layout.k1, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        contentView.setListener { }

        // A new dialog is built for every true emission, so repeated true values can stack
        // dialogs.
        bindState(stateFlow, ExitDialogProperty) { isExitDialogAvailable ->
            if (isExitDialogAvailable) {
                AlertDialog.Builder(context)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog?.dismiss()
                        // If the fragment is already detached, activity is null and nothing is
                        // finished.
                        activity?.finish()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog?.dismiss()
                    }.create().show()
            }
        }

    }

}
