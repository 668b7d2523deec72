/*
 * Starts a job each time the card view attaches. On detach it unregisters itself, cancels any
 * unfinished job, sends the holder's track params through the mob ability when the view model
 * allows showing, and resets the holder.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM

class PredictMobAttachListener(
    val job: ValueHolder<Job3>,
    val startJob: () -> Job3,
    val holder: CardViewHolder4,
    val viewModel: ValueHolder<SearchRefreshPredictMobCanShowVM>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        job.element = startJob()
    }

    override fun onViewDetachedFromWindow(view: View) {
        val itemView = holder.rootView
        if (itemView != null) {
            itemView.removeOnAttachStateChangeListener(this)
        }

        val currentJob = job.element
        // A null job counts as unfinished, so track params can still be sent when no job was ever
        // started.
        if (currentJob == null || !currentJob.isCompleted) {
            job.element?.cancel(null)
            val canShow = viewModel.element
            if (canShow != null && canShow.canShow()) {
                val mob = AbilityResolver.getAbility(
                    holder.abilityHost,
                    SearchServiceCenter.MobAbility::class.java,
                    null
                )
                mob?.setTrackParams(holder.trackParams())
            }
        }

        // The reset runs on every detach, whether or not the job finished.
        holder.reset()
    }
}
