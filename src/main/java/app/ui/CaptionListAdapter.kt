/*
 * A RecyclerView adapter for one caption track list, either source or translation, chosen by
 * isTranslation. Each row shows an editable title and, for the source list only, a subtitle text.
 * selectedPosition drives the highlight colours, both when rows are bound and when
 * setHighlightPosition restyles rows already on screen. Helper methods reach live rows through the
 * RecyclerView captured in onAttachedToRecyclerView. Before the adapter is attached, that
 * reference is null and those helpers do nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.tiktok.lite.R

class CaptionListAdapter(
    val viewModel: NewCreatorCaptionEditViewModel,
    val tabCallback: CaptionTabCallback,
    val isTranslation: Boolean,
    val playbackController: CaptionEditController
) : RecyclerAdapter<CaptionTrackViewHolder>() {

    var recyclerView: RecyclerView? = null
    var focusedView: View? = null
    /**
     * -1 means no row is selected or playing; onBindViewHolder compares selectedPosition against
     * each bound position.
     */
    var selectedPosition: Int = -1
    var playingPosition: Int = -1

    // Maximum number of characters in one caption line.
    val maxLength = 200

    /**
     * Recomputed on every access from the view model, so the item count follows the view model's
     * current source or translation item.
     */
    val subtitleItems: kotlin.collections.List<CreatorCaptionEditData>?
        get() = if (isTranslation) {
            viewModel.translationItem?.transSubtitleItem
        } else {
            viewModel.sourceItem?.transSubtitleItem
        }

    /**
     * Highlights the subtitle at the given position.
     */
    fun setHighlightPosition(position: Int) {
        // -1 and a repeat of the current selection are ignored, so selecting the same row twice
        // does not restyle anything.
        if (position == -1 || position == selectedPosition) {
            return
        }

        selectedPosition = position

        // findViewHolderForAdapterPosition returns null for rows not currently laid out, so only
        // on-screen rows are reset; off-screen rows get their colours from onBindViewHolder when
        // they are rebound.
        for (i in 0 until itemCount) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(i) as CaptionTrackViewHolder?
            holder?.let { h ->
                h.titleView.setTextColor(AppContextHolder.getApplication().resources.getColor(R.color.bg))
                h.waveAnimation.pauseAnimation()
                ViewUtils.setAnimationVisibility(View.GONE, h.waveAnimation)
                ViewUtils.setTextVisibility(View.GONE, h.extraView)
                h.backgroundView.setBackgroundColor(
                    AppContextHolder.getApplication().resources.getColor(R.color.a10)
                )
            }
        }

        val newHolder = recyclerView?.findViewHolderForAdapterPosition(position) as CaptionTrackViewHolder?
        newHolder?.let { h ->
            h.titleView.setTextColor(AppContextHolder.getApplication().resources.getColor(R.color.bc))
            // The highlight background is applied here only when the flag is exactly false; true
            // or null leaves the background colour set in the loop above.
            if (viewModel.enableSubtitleLiveData.value == false) {
                h.backgroundView.setBackgroundColor(highlightColor)
            }
            if (!isSubtitleLocked()) {
                h.titleView.clearFocus()
                h.titleView.isSelected = false
            }
        }
    }

    /**
     * Checks the view model's caption state for the current subtitle.
     */
    fun isSubtitleLocked(): Boolean {
        // Both branches give the same outcome: false when the relevant toggle is off, true when
        // there is no current id, and otherwise true only if that id is not in
        // excludedSubtitleIds.
        return if (isTranslation) {
            if (!viewModel.isTranslationEnabled) return false
            val currentId = viewModel.currentSubtitleId()
            !(currentId != null && viewModel.excludedSubtitleIds.contains(currentId))
        } else {
            if (!viewModel.isSubtitleEnabled) return false
            val currentId = viewModel.currentSubtitleId() ?: return true
            !viewModel.excludedSubtitleIds.contains(currentId)
        }
    }

    /**
     * Resets the currently playing item (pauses the animation).
     */
    fun resetPlayingItem() {
        // Acts only if the playing row is on screen and its wave animation is visible; the extra
        // view is shown again in place of the animation.
        val holder = recyclerView?.findViewHolderForAdapterPosition(playingPosition) as CaptionTrackViewHolder?
        holder?.let { h ->
            if (h.waveAnimation.visibility == View.VISIBLE) {
                h.waveAnimation.pauseAnimation()
                ViewUtils.setAnimationVisibility(View.GONE, h.waveAnimation)
                ViewUtils.setTextVisibility(View.VISIBLE, h.extraView)
            }
        }
    }

    /**
     * Shows or hides the main subtitle text for all visible items.
     */
    fun setSubtitleVisibility(visible: Boolean) {
        // Only rows currently laid out are changed; rows bound later take their visibility from
        // onBindViewHolder.
        for (i in 0 until itemCount) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(i)
            if (holder is CaptionTrackViewHolder) {
                holder.textView?.let { textView ->
                    ViewUtils.applyVisibility(
                        textView, if (visible) View.VISIBLE else View.GONE
                    )
                }
            }
        }
    }

    /**
     * Hides the keyboard, clears focus and stops the playing item's animation.
     */
    fun clearSelection() {
        focusedView?.let {
            KeyboardUtils.hideSoftInput(it)
            it.clearFocus()
        }

        // Unlike resetPlayingItem, this hides the extra view along with the animation and does not
        // check whether the animation was visible.
        val holder = recyclerView?.findViewHolderForAdapterPosition(playingPosition) as CaptionTrackViewHolder?
        holder?.let { h ->
            h.waveAnimation.pauseAnimation()
            ViewUtils.setAnimationVisibility(View.GONE, h.waveAnimation)
            ViewUtils.setTextVisibility(View.GONE, h.extraView)
        }
    }

    /**
     * A null list gives zero rows rather than an error.
     */
    override fun getItemCount(): Int = subtitleItems?.size ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Every helper that looks up view holders depends on this reference.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: CaptionTrackViewHolder, position: Int) {
        // Guards against a position that is stale because the list changed size since layout; a
        // missing list or element skips the bind.
        if (position >= itemCount) return

        val items = subtitleItems ?: return
        val subtitle: CreatorCaptionEditData = ListProtector.get(items, position) ?: return

        holder.subtitleData = subtitle
        // Adjust text color based on whether the item is selected.
        val textColorRes = if (holder.adapter.selectedPosition == position) R.color.bc else R.color.bg
        holder.titleView.setTextColor(AppContextHolder.getApplication().resources.getColor(textColorRes))
        if (holder.adapter.selectedPosition == position) {
            holder.backgroundView.setBackgroundColor(highlightColor)
        } else {
            holder.backgroundView.setBackgroundColor(
                AppContextHolder.getApplication().resources.getColor(R.color.a10)
            )
        }

        // Translation rows never set sourceText, because their subtitle text view is always hidden
        // below.
        if (!holder.adapter.isTranslation) {
            holder.textView.setText(subtitle.sourceText)
        }
        holder.textView.let { textView ->
            val subtitleVisibility = if (holder.adapter.isTranslation || holder.adapter.viewModel.enableSubtitleLiveData.value != true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            ViewUtils.applyVisibility(textView, subtitleVisibility)
        }
        holder.titleView.setText(subtitle.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptionTrackViewHolder {
        val inflater = ViewUtils.layoutInflater(parent.context)
        val itemView = ViewUtils.inflate(inflater, R.layout.b66, parent, false)
        val holder = CaptionTrackViewHolder(this, itemView)
        try {
            // A failure while building the tag is swallowed, so holder creation still succeeds.
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.create(parent))
        } catch (_: Throwable) {
            // Ignore exceptions from tag creation.
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // The item is inflated with attachToRoot false. If it still has a parent, it is
            // reported and detached so the RecyclerView can add it. The setting defaults to true
            // when it cannot be read.
            if (holder.itemView.parent != null) {
                var shouldReport = true
                try {
                    SettingsManager.getInstance()
                    shouldReport = SettingsManager.getBoolValue("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                    // Default behavior if settings retrieval fails.
                }
                if (shouldReport) {
                    ErrorReporter.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(CaptionTrackViewHolder::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val grandParent = holder.itemView.parent as ViewGroup?
                    grandParent?.let { ViewUtils.removeFromParent(holder.itemView, it) }
                }
            }
        } catch (e: Exception) {
            // Any failure in the parent check is reported and logged but never stops the holder
            // from being returned.
            ExceptionReporter.report(e)
            ExceptionLogger.log(e)
        }
        CrashContext.holderClassName = CaptionTrackViewHolder::class.java.name
        return holder
    }

    override fun onViewAttachedToWindow(holder: CaptionTrackViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    companion object {
        /**
         * Retrieves a highlight color from the top activity's theme.
         */
        val highlightColor: Int
            get() {
                // Evaluated on every read; with no top activity or an unresolved attribute, the
                // result is 0, a fully transparent colour.
                val activity = ActivityStack.getTopActivity()
                return if (activity != null) {
                    val styledValue = ThemeAttrResolver.getColor(R.attr.zc, activity) ?: 0
                    styledValue
                } else {
                    0
                }
            }
    }
}
