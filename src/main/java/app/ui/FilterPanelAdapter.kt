/*
 * Builds and binds the cells of a filter list whose items pair a filter with its download state.
 * Creation inflates a layout, inserts an image-and-text cell, wraps it in a FilterViewHolder, and
 * detaches the item view if it already has a parent. Binding works out whether the item is
 * selected, picks the icon (a drawn block icon for the "normal" filter, otherwise a loaded
 * thumbnail), sets the label and updates the download badge from the state. The holder keeps the
 * last bound filter and state, which the click handler, the async icon callback and the next bind
 * all read.
 */
package app.ui

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.tiktok.lite.R

class FilterPanelAdapter(private val presenter: FilterListPresenter) :
    DataListAdapter<Pair<FilterBean, FilterState>>() {
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The selection callback is read from the presenter once and fixed in the holder, so a
        // later change to onDataChanged only reaches holders created afterwards.
        val onSelect = presenter.onDataChanged
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.r6,
            parent,
            false
        )
        // The cell gets the config's text initializer and a style callback that forwards to
        // styleInit only when one is set.
        val cellView = StickerViewFactory.createSticker(
            itemView.context,
            presenter.config.textInit
        ) { style ->
            presenter.config.styleInit?.invoke(style)
        }
        // Width is 60dp converted to pixels only when options exist and useFixedWidth is true;
        // null options or false give WRAP_CONTENT, and height always wraps.
        val layoutParams = ViewGroup.LayoutParams(
            if (presenter.options?.useFixedWidth == true)
                DisplayUtils.dpToPx(60f, itemView.context).toInt()
            else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewAttachTracker.track(cellView)
        cellView.layoutParams = layoutParams
        // The id must be set before the holder is built, because FilterViewHolder looks the cell
        // up by R.id.kn_ in its constructor.
        cellView.id = R.id.kn_
        // Index 0 puts the cell first among the children of the R.id.kmg container.
        itemView.findViewById<ViewGroup>(R.id.kmg).addView(cellView, 0)
        val holder: RecyclerView.ViewHolder = FilterViewHolder(itemView, presenter.config, onSelect)
        // Tags the item view with its owner and, just below, the parent's hash code; a failure
        // while building the owner tag is swallowed so creation still finishes.
        try {
            holder.itemView.setTag(R.id.ec2, RecyclerViewTags.ownerTag(parent))
        } catch (e: Throwable) {
            // tagging is best effort
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // a freshly created item view must not already be attached to a parent
            if (holder.itemView.parent != null) {
                // Detaching is on by default and is skipped only when the
                // catch_onCreateViewHolder_crash setting reads false.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default when settings are unavailable
                }
                if (catchCrash) {
                    // Logs the holder class, the parent class and the viewType, then removes the
                    // view from whatever parent holds it.
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(FilterViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    itemParent?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Any exception in the parent check is printed and reported but not rethrown, so the
            // holder is still returned.
            ExceptionPrinter.print(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = FilterViewHolder::class.java.name
        return holder
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (filter, state) = getItem(position)
        if (holder is FilterViewHolder) {
            // An item counts as selected when either the strict or the loose matcher matches it to
            // the presenter's selected filter; with no selection, nothing is selected.
            val selected = presenter.selectedFilter
            val isSelected = if (selected != null) {
                FilterMatcher.isSameFilter(filter, selected) || FilterMatcher.isSameFilterLoose(filter, selected)
            } else {
                false
            }

            var iconSet = false
            // the "normal" filter is shown as a "none" entry with a block icon
            if (presenter.config.enabled && filter.enName.equals("normal", ignoreCase = true)) {
                // Overwrites the bean's own display name with the localized string, so the setText
                // call below shows that text.
                filter.name = presenter.host.context.resources.getString(R.string.lmg)
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.iconRes = R.raw.icon_block
                iconBuilder.tintColorAttr = R.attr.e5
                iconBuilder.width = NumberUtils.round(DimenUtils.dp(20))
                iconBuilder.height = NumberUtils.round(DimenUtils.dp(20))
                val icon: TuxIconDrawable = iconBuilder.build(presenter.host.context)
                // A 20dp block icon is layered over a 52dp background that uses the largest
                // possible corner radius.
                val background = ShapeDrawableBuilder()
                background.solidColorAttr = R.attr.dv
                background.cornerRadius = Float.MAX_VALUE
                background.width = NumberUtils.round(DimenUtils.dp(52))
                background.height = NumberUtils.round(DimenUtils.dp(52))
                val layered: LayerDrawable? = DrawableUtils.layer(icon, background.build(presenter.host.context))
                // If layering returns null, iconSet stays false and the thumbnail path below runs
                // instead.
                if (layered != null) {
                    holder.filterView.imageView.setImageDrawable(layered)
                    iconSet = true
                }
            }
            if (!iconSet) {
                val loader = FilterIconLoader.instance
                if (FilterIconSettings.useIconLoader()) {
                    val imageView = holder.filterView.imageView
                    // The callback sets the bitmap only if the holder still has this same filter
                    // instance bound, so a late result for a holder that has been rebound is
                    // dropped.
                    loader.loadIcon(filter, imageView, -1, -1, Bitmap.Config.ARGB_8888, null, null) { bitmap ->
                        if (holder.boundFilter === filter) {
                            holder.filterView.imageView.setImageBitmap(bitmap)
                        }
                    }
                } else {
                    val imageView = holder.filterView.imageView
                    // Loads the thumbnail URI as a string, or null when the bean has no thumbnail.
                    ImageLoadHelper.loadImage(
                        imageView, filter.thumbnailFileUri?.toString(), -1, -1,
                        null, null, null, "filter_panel@@creation"
                    )
                }
            }

            // A downloaded filter starts a background icon-cache task, but only when the icon
            // loader is enabled.
            if (state == FilterState.FILTER_STATE_DOWNLOAD_SUCCESS) {
                val loader = FilterIconLoader.instance
                if (FilterIconSettings.useIconLoader()) {
                    CoroutineLauncher.launch(
                        ScopeFactory.create(AppDispatchers.worker), null, null,
                        FilterIconCacheTask(loader, filter, "filter_icon", null), 3
                    )
                }
            }

            holder.filterView.setText(filter.name)
            holder.filterView.setCustomSelected(isSelected)

            // The badge changes only when the state differs from the one this holder last showed,
            // and never while the shared feature flag is on. Example: a holder last bound as
            // DOWNLOADING and now bound as DOWNLOAD_SUCCESS cancels the spin and hides the badge,
            // while a second bind with DOWNLOAD_SUCCESS changes nothing.
            if (holder.boundState != state && !FeatureConfigHolder.shared.isEnabled()) {
                when (state) {
                    FilterState.FILTER_STATE_NOT_DOWNLOAD,
                    FilterState.FILTER_STATE_DOWNLOAD_FAILED -> {
                        // Not downloaded and failed both show the badge, reset to the error image.
                        holder.resetDownloadIcon()
                        holder.downloadIcon.visibility = View.VISIBLE
                    }

                    FilterState.FILTER_STATE_DOWNLOAD_SUCCESS,
                    FilterState.FILTER_STATE_UNKNOWN -> {
                        holder.resetDownloadIcon()
                        holder.downloadIcon.visibility = View.GONE
                    }

                    // Shows the placeholder and spins it from 0 to 360 degrees every 800 ms
                    // without end; the animator is kept on the holder so resetDownloadIcon can
                    // cancel it.
                    FilterState.FILTER_STATE_DOWNLOADING -> {
                        holder.downloadIcon.visibility = View.VISIBLE
                        val placeholder =
                            if (holder.config.placeholderRes != 0) holder.config.placeholderRes else R.drawable.a_4
                        holder.downloadIcon.setImageResource(placeholder)
                        holder.rotateAnimator = ObjectAnimator.ofFloat(
                            holder.downloadIcon,
                            "rotation",
                            0f,
                            360f
                        ).apply {
                            duration = 800
                            repeatMode = ObjectAnimator.RESTART
                            repeatCount = ObjectAnimator.INFINITE
                            start()
                        }
                    }
                }
            }

            // These are stored last, after the comparison with the old state above; clicks and the
            // icon callback read them.
            holder.boundFilter = filter
            holder.boundState = state
            holder.itemView.isSelected = isSelected
        }
    }
}
