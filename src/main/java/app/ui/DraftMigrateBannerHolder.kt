/*
 * Drives the draft-migration failure banner. bind attaches it to a view, wires the R.id.nse
 * handlers and shows it when the migrate service reports that migration has not started.
 * onMigrateStatusChanged later hides it, or shows it with the failed-draft count. Visibility
 * always goes through setVisible on itemView. The text comes from updateFailedCountText, which
 * also hides the banner when the count is zero or the service is absent.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.click.ActionClickListener2
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel
import com.ss.android.ugc.tiktok.lite.R
import Y.ACListenerS148S0100000_30

class DraftMigrateBannerHolder(lifecycleOwner: LifecycleOwner) : DraftMigrateBannerBase(lifecycleOwner) {
    var titleView: TuxTextView? = null
    var descView: TuxTextView? = null

    /**
     * With a null view, itemView stays null, so later setVisible calls do nothing and isShowing
     * returns false.
     */
    override fun bind(view: View?, model: DraftBoxPageViewModel, enterFrom: DraftEnterFromProvider?) {
        itemView = view
        if (view == null) {
            return
        }
        view.findViewById<View>(R.id.title)
        val service = migrateService()
        if (service != null && service.isDraftMigrateNotStarted()) {
            setVisible(true)
        }
        // R.id.nse gets a click listener here and, if it is an ActionButtonView, a separate action
        // listener below.
        ViewUtils5.setOnClick(
            click = ActionClickListener2(this, 12),
            target = view.findViewById(R.id.nse)
        )
        titleView = view.findViewById(R.id.title)
        descView = view.findViewById(R.id.desc)
        view.findViewById<ActionButtonView?>(R.id.nse)?.let { button ->
            ViewUtils5.setOnAction(
                v = button,
                action = ACListenerS148S0100000_30(this, 242)
            )
        }
        // Must come after titleView and descView are assigned, because updateFailedCountText
        // writes through them.
        updateFailedCountText()
    }

    override fun onDestroy() {
        // Nothing to clean up at the moment
    }

    /**
     * Hides the banner when the enabled flag is off, while migration is in progress, or when a
     * completed result succeeded or belongs to another user. A failed completion for the current
     * user, and any other status, fall through to the failed-count check below.
     */
    fun onMigrateStatusChanged(status: MigrateTaskStatus) {
        if (!(enabledLazy.value as Boolean)) {
            setVisible(false)
            return
        }
        when (status) {
            is MigrateTaskStatus.Progress -> {
                setVisible(false)
                return
            }

            is MigrateTaskStatus.Completed -> {
                val userService = pluggableSpi(IUserService::class.java)
                if (userService?.getCurrentUserID() != status.result.uid) {
                    setVisible(false)
                    return
                }
                if (status.result.isSuccess) {
                    setVisible(false)
                    return
                }
            }

            else -> Unit
        }
        val service = migrateService()
        // Any non-zero failed count shows the banner; for example, a count of 3 shows it and fills
        // both texts for 3.
        if (service != null && service.hasDraftMigrateFailedCount() != 0) {
            setVisible(true)
            updateFailedCountText()
        } else {
            setVisible(false)
        }
    }

    /**
     * The title plural gets the count both as quantity and as format argument; the description
     * gets it only as quantity. Even when the service is present, a zero count hides the banner.
     */
    fun updateFailedCountText() {
        migrateService()?.let { service ->
            val count = service.hasDraftMigrateFailedCount()
            if (count != 0) {
                titleView?.let { view ->
                    view.text = view.context.resources.getQuantityString(R.plurals.jf, count, count)
                }
                descView?.let { view ->
                    view.text = view.context.resources.getQuantityString(R.plurals.je, count)
                }
                return
            }
        }
        setVisible(false)
    }
}
