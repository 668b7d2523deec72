/*
 * Shows a configurable panel of effect resources as a RecyclerView adapter, with a thumbnail, a
 * title, a badge, a dot, an animation slot and download progress for each item. The `config`
 * object drives everything. `onCreateViewHolder` sets sizes and constraints once per holder, from
 * the config alone. `onBindViewHolder` fills in each item's thumbnail, title and listeners. The
 * bind-state helpers switch the progress and selection visuals to match `items[position].state`.
 * String payloads passed to `notifyItemChanged` re-run only one slice of that work. Position 0,
 * and position 1 after it, can be special "empty" and "placeholder" entries, chosen by
 * `config.emptyState` and `config.placeholderStyle`.
 */
package app.ui

import X._154m
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * `isSelected` has three states. When it is null, IMAGE-type thumbnails skip icon loading and
 * filter tinting during a full bind. When it is false, a selected item may swap to `selectedIcon`.
 * When it is true, the normal `icon` is kept.
 */
class EffectItemAdapter(
    val config: ResourcePanelConfig,
    val isSelected: Boolean?,
    ) : RecyclerAdapter() {

    var statusText: String? = null
    /**
     * Receives every click through `onItemClick` and every touch forwarded from `touchArea`. Both
     * read it when the event fires, not at bind time. While it is null, `touchArea` touches return
     * false and are not consumed.
     */
    var loadingHolderView: ResourceItemLoader? = null
    var pendingId: String? = null
    var isEnabled = true

    /**
     * Read once, on first use. It then decides for every state binder whether the holder's
     * built-in `progressView` is used or the loading path from the config. If the setting changes
     * after that first read, this adapter instance does not pick up the change.
     */
    val featureEnabled by lazy {
        ResourcePanelSettings.isProgressViewEnabled()
    }

    /**
     * Backing list, where an index equals the adapter position. Every bind path reads it through
     * `ListProtector.get(items, position)`. Callers must notify the adapter after changing it, or
     * positions and views drift apart.
     */
    val items = ArrayList<EffectItemState>()

    /**
     * Captured at construction. When true, no custom loading view is added to holders, and all
     * three state binders skip progress UI. They still update `loadingView` and the labels.
     */
    val loadingDisabled = config.loading.skipLoading


    /**
     * Width and height of the thumbnail style, in dp units. They are used as the size of the `so0`
     * container and as the width of a custom title view.
     */
    val containerSize by lazy {
        config.thumbStyle.width to config.thumbStyle.height
    }


    companion object {
        /**
         * Converts both values from dp with `.dp` and records them on `set` only. The caller must
         * still call `applyTo` for the sizes to reach the views.
         */
        @JvmStatic
        fun applySize(set: ConstraintSetBuilder, id: Int, width: Int, height: Int) {
            set.setWidth(id, width.dp)
            set.setHeight(id, height.dp)
        }
    }

    /**
     * Builds a new list on each call, so callers get a snapshot, not a view of `items`.
     */
    fun getResourceItems(): List<ResourceItem> = items.map { it.item }

    /**
     * Stops at the first position whose `effectId` or `resourceId` matches, and notifies only that
     * position. It passes no payload, so the item gets a full rebind. Later duplicates are not
     * refreshed, and when nothing matches no notification is sent.
     */
    fun refreshItem(item: ResourceItem) {
        getResourceItems().forEachIndexed { index, resourceItem ->
            if (resourceItem.effectId == item.effectId || resourceItem.resourceId == item.resourceId) {
                notifyItemChanged(index)
                return
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The cast holds because `onCreateViewHolder` only ever creates `ResourceViewHolder`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ResourceViewHolder, position)
    }

    /**
     * With no payloads this does a full bind. Otherwise each String payload runs one targeted
     * update, in list order. Payloads of any other type are ignored, so a merged list like
     * ["enable_refresh", "select_refresh"] updates alpha first and then selection.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ResourceViewHolder
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
        } else {
            val context = viewHolder.itemView.context
            for (it in payloads) {
                if (it is String) {
                    when (it) {
                        "download_refresh" -> {
                            val item = ListProtector.get(items, position)
                            when (item.state) {
                                DownloadState2.INIT -> bindInitState(viewHolder, item, position)
                                DownloadState2.LOADING -> bindLoadingState(item, viewHolder)
                                DownloadState2.SUCCESS -> bindSuccessState(viewHolder, item, position)
                            }
                        }

                        "enable_refresh" -> {
                            // Only the highlight alpha of the thumbnail and title is reapplied.
                            val item = ListProtector.get(items, position)
                            updateAlpha(item, viewHolder)
                        }

                        "cirledot_refresh" -> {
                            // INVISIBLE, rather than GONE, keeps the divider's space, so toggling
                            // it does not shift the layout.
                            val item = ListProtector.get(items, position)
                            viewHolder.divider.setVisibility(if (item.showDivider) View.VISIBLE else View.INVISIBLE)
                        }

                        "select_refresh" -> {
                            // Updates the state-specific icon and label first. The thumbnail work
                            // below it is then skipped for the special positions.
                            val item = ListProtector.get(items, position)
                            val isEmptyEnabled = config.emptyState.enabled
                            val isEmptyResEnabled = config.placeholderStyle.enabled
                            when (item.state) {
                                DownloadState2.INIT -> bindState(item, viewHolder, position)
                                DownloadState2.SUCCESS -> bindSuccessLabel(item, viewHolder, position)
                                DownloadState2.LOADING -> {
                                    viewHolder.iconView.setIconVisibility(View.INVISIBLE)
                                    viewHolder.extraText.setTextVisibility(View.INVISIBLE)
                                }
                            }
                            // `continue` moves on to the next payload. The empty entry keeps its
                            // static icon and never gets the selected-icon swap or the filter
                            // tint.
                            if (isEmptyEnabled && position == 0){
                                continue
                            }
                            // With the empty entry enabled, the placeholder entry sits at position
                            // 1. Without it, the placeholder is at 0. It counts only when
                            // `placeholderStyle` is enabled.
                            val isLocalPosition = if (isEmptyEnabled) {
                                position == 1 && isEmptyResEnabled
                            } else {
                                position == 0 && isEmptyResEnabled
                            }
                            if (isLocalPosition) {
                                continue
                            }
                            val shouldUseSelectedIcon =
                                config.thumbStyle.useSelectedIcon
                            // The image is reloaded only for a selected item while `isSelected` is
                            // exactly false. Nothing in this branch reloads `item.item.icon` for
                            // an item that has become unselected.
                            if (config.iconType == IconType3.IMAGE && shouldUseSelectedIcon && item.selected && isSelected == false) {
                                val optionsBuilder = IconDisplayOptionsBuilder()
                                optionsBuilder.cornerRadius = config.thumbStyle.radius
                                optionsBuilder.placeholderResId = config.thumbStyle.errorRes
                                BitmapLoader4.displayImage(
                                    context, item.item.selectedIcon,
                                    viewHolder.effectPreview,
                                    IconDisplayOptions(optionsBuilder)
                                )
                            }
                            // Applies the selected tint, or restores the thumbnail's default color
                            // filter, to match `item.selected`.
                            bindFilter(item, viewHolder)
                        }
                    }
                }
            }
        }
    }

    /**
     * All layout that depends only on `config` happens here, once per holder, so the bind paths
     * only toggle visibility, text and images. The custom loading view is added to `so0` before
     * that layout is cloned into a ConstraintSet, so the clone includes it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            inflate(parent.context.layoutInflater, R.layout.c02, parent, false) as ConstraintLayout

        if (!loadingDisabled) {
            // The provider runs once per new holder. If the view it returns already has a parent,
            // it is detached first, because `addView` throws for a view that is still attached
            // elsewhere.
            val loadingViewProvider = config.loading.viewProvider
            if (loadingViewProvider != null) {
                val loadingView = loadingViewProvider()
                val loadingParent = loadingView.parent
                if (loadingParent is ViewGroup) {
                    loadingView.detachFromParent(loadingParent)
                }
                val thumbWidth = config.thumbStyle.width
                val thumbHeight = config.thumbStyle.height
                // Sized to the thumbnail and pinned to the top-left of `so2` with zero margins, so
                // it overlays the thumbnail exactly. It starts hidden until `bindLoadingState`
                // shows it. Binders find it by the id `snw`.
                val layoutParams = ConstraintLayoutParams(thumbWidth.dp, thumbHeight.dp)
                layoutParams.topMargin = 0
                layoutParams.marginStart = 0
                layoutParams.leftMargin = 0
                layoutParams.leftToLeft = R.id.so2
                layoutParams.topToTop = R.id.so2
                loadingView.setVisibility(View.INVISIBLE)
                loadingView.id = R.id.snw
                itemView.findViewById<ConstraintLayout>(R.id.so0)
                    .addView(loadingView, -1, layoutParams)
            }
        }

        // With thumbnails disabled, the whole `so0` container is GONE and none of the badge or
        // placeholder constraints are set.
        if (config.thumbStyle.enabled.not()) {
            itemView.findViewById<ConstraintLayout>(R.id.so0)
                .setLayoutVisibility(View.GONE)
        } else {
            // The clone is taken from `so0` itself and applied back to `so0`, so only constraints
            // inside the thumbnail container change here.
            val imageSet = ConstraintSetBuilder()
            val layout = itemView.findViewById<ConstraintLayout>(R.id.so0)
            imageSet.clone(layout)
            val thumbWidth = config.thumbStyle.width
            val thumbHeight = config.thumbStyle.height
            val filterWidth = config.filterStyle.width
            val filterHeight = config.filterStyle.height
            val badgeWidth = config.badgeStyle.width
            val badgeHeight = config.badgeStyle.height

            // `so2` gets the thumbnail size, `so4` and `so5` share the filter size, and `sny` gets
            // the badge size.
            applySize(imageSet, R.id.so2, thumbWidth, thumbHeight)
            applySize(imageSet, R.id.so4, filterWidth, filterHeight)
            applySize(imageSet, R.id.so5, filterWidth, filterHeight)
            applySize(imageSet, R.id.sny, badgeWidth, badgeHeight)

            if (config.placeholderStyle.enabled) {
                // The placeholder icon `snv` has a fixed 16dp size. `placeholderMargin` and
                // `vivoBottomMargin` below assume this same 16.
                val placeholderSize = 16
                applySize(
                    imageSet,
                    R.id.snv,
                    placeholderSize,
                    placeholderSize
                )
            }
            val margin = config.badgeStyle.offset
            // Example: a 56dp thumbnail, a 16dp badge and an offset of 4 give 56 - 16 + 4 = 44.
            // The badge starts 44dp after the thumbnail's start, so its end sits 4dp past the
            // thumbnail's right edge.
            val badgeMargin = thumbWidth - badgeWidth + margin
            val bottomMargin = thumbHeight - badgeHeight + margin
            // Example: a 56dp thumbnail gives 56 - 16 + 8 = 48. The 16dp placeholder then ends 8dp
            // beyond the thumbnail's right edge, and the bottom margin does the same vertically.
            val placeholderMargin = thumbWidth - 16 + 8
            val vivoBottomMargin = thumbHeight - 16 + 8

            val badgePosition = config.badgeStyle.position
            when (badgePosition) {
                // The bottom margin lifts the badge's bottom edge. With a 56dp height, a 16dp
                // badge and an offset of 4, the margin is 44, so the badge's bottom is 12dp from
                // the top and its top sits 4dp above the thumbnail.
                BadgePosition.RIGHT_TOP -> {
                    imageSet.connect(
                        R.id.sny,
                        ConstraintSet.START,
                        R.id.so2,
                        ConstraintSet.START,
                        badgeMargin.dp
                    )
                    imageSet.connect(
                        R.id.sny,
                        ConstraintSet.BOTTOM,
                        R.id.so2,
                        ConstraintSet.BOTTOM,
                        bottomMargin.dp
                    )
                }

                BadgePosition.RIGHT_BOTTOM -> {
                    imageSet.connect(
                        R.id.sny,
                        ConstraintSet.START,
                        R.id.so2,
                        ConstraintSet.START,
                        badgeMargin.dp
                    )
                    // A negative bottom margin pushes the badge down. An offset of 4 gives -4dp,
                    // so the badge hangs 4dp below the thumbnail's bottom edge.
                    val verticalMargin = -config.badgeStyle.offset
                    imageSet.connect(
                        R.id.sny,
                        ConstraintSet.BOTTOM,
                        R.id.so2,
                        ConstraintSet.BOTTOM,
                        verticalMargin.toFloat().dp
                    )
                }
            }

            // Uses the same offset scheme as RIGHT_TOP, with a fixed overhang of 8dp on both axes.
            if (config.placeholderStyle.enabled) {
                imageSet.connect(
                    R.id.snv,
                    ConstraintSet.START,
                    R.id.so2,
                    ConstraintSet.START,
                    placeholderMargin.dp
                )
                imageSet.connect(
                    R.id.snv,
                    ConstraintSet.BOTTOM,
                    R.id.so2,
                    ConstraintSet.BOTTOM,
                    vivoBottomMargin.dp
                )
            }
            imageSet.applyTo(itemView.findViewById(R.id.so0))

            // The background color is set only when the config provides one. The corner radius is
            // always applied, converted from dp.
            val image = itemView.findViewById<RoundImageView2>(R.id.so2)
            val thumbStyle = config.thumbStyle
            val bgColor = thumbStyle.bgColor
            if (bgColor != null) image.setBGColor(bgColor)
            image.setCornerRadius(thumbStyle.radius.dp)
        }


        // A second ConstraintSet, over the whole item view, resizes `so0` to the container size.
        // It must run after the inner set, because it clones the current state of `itemView`.
        val set = ConstraintSetBuilder()
        set.clone(itemView)
        val containerWidth = containerSize.first
        val containerHeight = containerSize.second
        applySize(set, R.id.so0, containerWidth, containerHeight)
        set.applyTo(itemView)


        val titleSettings = config.titleStyle
        // There are three title cases: a custom view from the config factory, the default `so6`
        // TextView, or no title. Each case fixes where `so0` sits vertically.
        if (titleSettings.enabled) {
            // The default `so6` is hidden, and the factory view is inserted under the id `snx`.
            // Every later lookup of the custom title (bind, alpha, colour, recycle) relies on that
            // id.
            if (titleSettings.customView != null) {
                itemView.findViewById<TextView>(R.id.so6)
                    .setTextVisibility(View.GONE)
                val titleCustomView = config.titleStyle.customView
                if (titleCustomView != null) {
                    // The factory runs once per holder. An already-attached result is detached
                    // first, for the same reason as the loading view.
                    val titleView = titleCustomView()
                    val width = containerSize.first
                    val titleHeight = config.titleStyle.height
                    val titleParent = titleView.parent
                    if (titleParent is ViewGroup) {
                        titleView.detachFromParent(titleParent)
                    }
                    val layoutParams = ConstraintLayoutParams(width.dp, titleHeight.dp)
                    layoutParams.topMargin = config.titleStyle.margin.dp
                    layoutParams.leftToLeft = R.layout.c02
                    layoutParams.rightToRight = R.layout.c02
                    layoutParams.topToBottom = R.id.so0
                    layoutParams.bottomToBottom = R.layout.c02
                    titleView.setGravity(1)
                    titleView.id = R.id.snx
                    itemView.addView(
                        titleView,
                        -1,
                        layoutParams
                    )
                    val scrollDirection: ScrollDirection2 =
                        config.titleStyle.direction
                    // For DOWN, `so0` is pinned to the top of the item, so the custom title below
                    // it lays out under the thumbnail.
                    if (scrollDirection == ScrollDirection2.DOWN) {
                        val titleSet = ConstraintSetBuilder()
                        titleSet.clone(itemView)
                        titleSet.connect(
                            R.id.so0,
                            ConstraintSet.TOP,
                            R.layout.c02,
                            ConstraintSet.TOP,
                            0
                        )
                        titleSet.applyTo(itemView)
                    }
                }
            } else {
                itemView.findViewById<TextView>(R.id.so6)
                    .setTextVisibility(View.VISIBLE)
                // The text size is set here once per holder. Only the colour and the text change
                // at bind time.
                itemView.findViewById<TextView>(R.id.so6)
                    .setTextSize(config.titleStyle.textSize)
                val scrollDirection: ScrollDirection2 =
                    config.titleStyle.direction
                if (scrollDirection == ScrollDirection2.DOWN) {
                    val titleSet = ConstraintSetBuilder()
                    titleSet.clone(itemView)
                    titleSet.connect(
                        R.id.so0,
                        ConstraintSet.TOP,
                        R.layout.c02,
                        ConstraintSet.TOP,
                        0
                    )
                    // For DOWN, the default title is chained below the thumbnail with the
                    // configured margin, converted from dp.
                    titleSet.connect(
                        R.id.so6,
                        ConstraintSet.TOP,
                        R.id.so0,
                        ConstraintSet.BOTTOM,
                        config.titleStyle.margin.dp
                    )
                    titleSet.applyTo(itemView)
                }
            }
        } else {
            // With no title, `so0` is pinned to the top and `so6` is GONE, so it takes no vertical
            // space.
            val titleSet = ConstraintSetBuilder()
            titleSet.clone(itemView)
            titleSet.connect(
                R.id.so0,
                ConstraintSet.TOP,
                R.layout.c02,
                ConstraintSet.TOP,
                0
            )
            titleSet.applyTo(itemView)
            itemView.findViewById<TextView>(R.id.so6)
                .setTextVisibility(View.GONE)
        }
        val badgeEnabled = config.badgeStyle.enabled
        // The badge is either shown with its configured icon, or made INVISIBLE so it keeps its
        // layout space.
        if (badgeEnabled) {
            itemView.findViewById<ImageView>(R.id.sny)
                .setVisibilityNoLayout(View.VISIBLE)
            itemView.findViewById<ImageView>(R.id.sny)
                .setImageResource(config.badgeStyle.iconRes)
        } else {
            itemView.findViewById<ImageView>(R.id.sny)
                .setVisibilityNoLayout(View.INVISIBLE)

        }
        val effectAnimation = config.animationStyle.enabled
        // The `so3` container gets its background, and the `so7` view receives `animationRes`.
        // When animation is disabled, only the container is hidden.
        if (effectAnimation) {
            itemView.findViewById<FrameLayout>(R.id.so3)
                .setVisibilityDelayed(View.VISIBLE)
            itemView.findViewById<FrameLayout>(R.id.so3)
                .setBackgroundResource(config.animationStyle.bgRes)
            itemView.findViewById<_154m>(R.id.so7)
                .setAnimation(config.animationStyle.animationRes)
        } else {
            itemView.findViewById<FrameLayout>(R.id.so3)
                .setVisibilityDelayed(View.INVISIBLE)
        }
        val dotStyle = config.dotStyle.enabled
        // The dot `dhj` is pinned to the top of the item, with `so0` placed 4dp below it. The dot
        // starts INVISIBLE, so its space is reserved. When the dot is disabled it is GONE, and the
        // thumbnail is not moved.
        if (dotStyle) {
            val dotSet = ConstraintSetBuilder()
            dotSet.clone(itemView)
            dotSet.connect(R.id.dhj, ConstraintSet.TOP, R.layout.c02, ConstraintSet.TOP, 0)
            dotSet.connect(R.id.so0, ConstraintSet.TOP, R.id.dhj, ConstraintSet.BOTTOM, 4f.dp)
            dotSet.applyTo(itemView)
            itemView.findViewById<View>(R.id.dhj)?.let {
                it.setVisibility(View.INVISIBLE)
                val bg = config.dotStyle.bgRes
                if (bg != null) it.setBackgroundResource(bg)
            }
        } else {
            itemView.findViewById<View>(R.id.dhj)
                .setVisibility(View.GONE)
        }

        // The panel view is stored under tag `ec2` only if `findPanelView` succeeds. Any Throwable
        // from it is swallowed, which leaves the tag unset. Tag `xrv` always records the parent's
        // hash code.
        val holder = ResourceViewHolder(itemView)
        try {
            holder.itemView.setTag(R.id.ec2, parent.findPanelView())
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // A fresh holder view must not be attached anywhere, because RecyclerView rejects attached
        // holder views. If it has a parent and the setting allows it, the case is logged and the
        // view is detached. Any exception here is reported and logged, and the holder is still
        // returned.
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                // `catchCrash` stays true when either settings call throws, so the detach guard is
                // on by default.
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder ${ResourceViewHolder::class.java.name} parent ${parent.javaClass.name} viewType $viewType"
                    )
                    val holderParent = holder.itemView.parent as ViewGroup?
                    if (holderParent != null) {
                        holder.itemView.detachFromParent(holderParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorLogger3.log(
                e
            )
        }

        // Records the holder class name on every creation, just before returning.
        CrashContext.lastHolderClass = ResourceViewHolder::class.java.name
        return holder
    }

    /**
     * When a custom title is in use, its text is cleared and relaid out on recycle. A reused
     * holder then shows no stale name before `onBindViewHolder` sets the new one. The safe call
     * skips this if `snx` is absent.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val titleStyle = config.titleStyle
        if (titleStyle.enabled && titleStyle.customView != null) {
            holder.itemView.findViewById<TextView>(R.id.snx)?.apply {
                text = ""
                requestLayout()
            }
        }
    }

    /**
     * A full bind runs in this order: divider, then touch area hidden, alpha, favorite marker,
     * title, download-state visuals, the thumbnail chosen by position kind, and finally the
     * listeners. The thumbnail step can show `touchArea` again, and the empty and placeholder
     * branches hide `loadingView` after the state binders have run.
     */
    fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        val context = holder.itemView.context
        val isEmptyEnabled = config.emptyState.enabled
        val isEmptyResEnabled = config.placeholderStyle.enabled

        holder.divider.setVisibility(if (item.showDivider) View.VISIBLE else View.INVISIBLE)
        holder.touchArea.setVisibilityNoLayout(View.INVISIBLE)

        updateAlpha(item, holder)

        // `favorite` must be non-null for every item, because `!!` throws otherwise.
        if (item.item.favorite!!) {
            holder.favoriteView.setVisibility(View.VISIBLE)
        } else {
            holder.favoriteView.setVisibility(View.GONE)
        }

        val titleStyle = config.titleStyle
        if (titleStyle.enabled) {
            if (titleStyle.customView != null) {
                val titleText = holder.itemView.findViewById<AppCompatTextView>(R.id.snx)
                titleText.setTextColor(config.titleStyle.color)
                // Splits the trimmed name on whitespace runs. "Vintage" is one word and takes the
                // single-line, auto-sized path. "Vintage Film" has two words and gets two fixed
                // lines. A null name skips both.
                val lineText = item.item.name?.trim()?.split("\\s+".toRegex())
                if (config.titleStyle.singleLine) {
                    if (lineText != null
                        && lineText.size == 1
                        && lineText[0].isNotEmpty()) {
                        // Auto-size scales the text between 9sp and 13sp in 1sp steps. Below API
                        // 26 this branch does nothing, so the view keeps whatever line settings it
                        // already had.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            titleText.setAutoSizeTextTypeUniformWithConfiguration(
                                9,
                                13,
                                1,
                                TypedValue.COMPLEX_UNIT_SP
                            )
                            titleText.setSingleLine(true)
                            titleText.ellipsize = TextUtils.TruncateAt.END
                            titleText.setHorizontallyScrolling(false)
                        }
                    } else {
                        titleText.setSingleLine(false)
                        titleText.setLines(2)

                    }
                }
                titleText.text = item.item.name
            } else {
                // The default title is cut to `maxLength` units, where a char below code 128
                // counts 1 and any other char counts 2. A null or empty name is passed through
                // unchanged.
                val titleColor = titleStyle.color
                holder.titleView.setTextColor(titleColor)
                val text = holder.titleView
                val name = item.item.name
                val maxLength = config.titleStyle.maxLength
                text.text = name.let {

                    /** 文本category字节长度，汉字占2字节，1个英文字母占1个字节。 */
                    var ctByteLen = 0;

                    if (it == null || it.isEmpty()) {
                        return@let it
                    }


                    // `endIndex` ends up as the last index where the running count equals
                    // `maxLength`. For a non-ASCII char it also counts where the total reaches
                    // `maxLength + 1`, because a 2-unit char can step over `maxLength`.
                    var endIndex = 0;
                    for (i in it.indices) {
                        val text: Char = it[i]
                        if (text.code < 128) {
                            ctByteLen++
                        } else {
                            ctByteLen += 2
                        }

                        /** byteLen + 1 是为了最后一个汉字时多字节处理。 */
                        if (maxLength == ctByteLen || (text.code >= 128 && maxLength + 1 == ctByteLen)) {
                            endIndex = i
                        }
                    }

                    // Example with `maxLength` 4. "abcdef" counts 1 to 6; `endIndex` becomes 3,
                    // and the result is "abc...". "abcd" totals 4, which is not over the limit, so
                    // it is returned whole. If no index ever matches, `endIndex` stays 0 and only
                    // "..." is shown.
                    if (ctByteLen > maxLength) {
                        return@let it.substring(0, endIndex).plus("...")
                    } else {
                        return@let it
                    }
                }
            }
        }

        // Runs before the thumbnail code, so the empty and placeholder branches below can still
        // hide `loadingView` afterwards.
        when (item.state) {
            DownloadState2.INIT -> {
                bindInitState(holder, item, position)
            }

            DownloadState2.LOADING -> {
                bindLoadingState(item, holder)
            }

            DownloadState2.SUCCESS -> {
                bindSuccessState(holder, item, position)
            }
        }
        // Uses the same placeholder-position rule as the "select_refresh" payload and `bindState`.
        val localEnabled = if (isEmptyEnabled) {
            position == 1 && isEmptyResEnabled
        } else {
            position == 0 && isEmptyResEnabled
        }
        // The empty entry uses the configured drawable, falling back to `bqm`, and centres it
        // unscaled. The text from `emptyState` replaces the name in whichever title view is in
        // use.
        if (isEmptyEnabled && position == 0) {
            // empty static icon
            holder.effectPreview.setScaleType(ImageView.ScaleType.CENTER)
            val drawable = config.emptyState.drawable ?: context.getDrawable(R.drawable.bqm)
            holder.effectPreview.setImageDrawable(drawable)
            holder.effectPreview.setBackgroundResource(config.emptyState.backgroundRes)
            if(config.titleStyle.customView != null){
                holder.itemView.findViewById<TextView>(R.id.snx)
                    .text = config.emptyState.text
            }else {
                holder.titleView.setText(config.emptyState.text)
            }
            holder.loadingView.setVisibilityNoLayout(View.INVISIBLE)
        } else if(localEnabled) {
            // A blank icon, or the literal value "custom", shows the configured placeholder image.
            // A real icon is loaded, and `touchArea` becomes visible so its touches reach
            // `loadingHolderView`.
            if (item.item.icon.isNullOrBlank() || item.item.icon == "custom") {
                holder.effectPreview.setScaleType(ImageView.ScaleType.CENTER)
                holder.effectPreview.setImageResource(config.placeholderStyle.imageRes)
                holder.effectPreview.setBackgroundResource(config.placeholderStyle.bgRes)
            } else {
                val optionsBuilder = IconDisplayOptionsBuilder()
                optionsBuilder.cornerRadius = config.thumbStyle.radius
                optionsBuilder.placeholderResId = config.thumbStyle.errorRes
                BitmapLoader4.displayImage(
                    holder.itemView.context,
                    item.item.icon,
                    holder.effectPreview,
                    IconDisplayOptions(optionsBuilder)
                )
                holder.touchArea.setVisibilityNoLayout(View.VISIBLE)
            }
            holder.loadingView.setVisibilityNoLayout(View.INVISIBLE)
        } else {
            // These are reset on every bind because holders are recycled across positions.
            // `scaleX` alone changes only the horizontal scale, and the padding is the same on all
            // four sides.
            holder.effectPreview.setScaleType(ImageView.ScaleType.CENTER_CROP)
            holder.effectPreview.setBackgroundResource(config.thumbStyle.bgRes)
            holder.effectPreview.scaleX = config.thumbStyle.scale
            val padding = config.thumbStyle.padding.dp
            holder.effectPreview.setPaddingRelative(padding, padding, padding, padding)

            val colorFilter = config.thumbStyle.colorFilter
            // The base tint is applied only when it is set and is not TRANSPARENT.
            if (colorFilter != null && colorFilter != Color.TRANSPARENT) {
                holder.effectPreview.setColorFilter(colorFilter)
            }

            val iconType = config.iconType
            when (iconType) {

                IconType3.IMAGE -> {
                    // The old drawable is cleared before an async load, so a recycled holder never
                    // shows the previous item's thumbnail. When `isSelected` is null, the preview
                    // stays cleared and `bindFilter` is not called.
                    holder.effectPreview.setImageDrawable(null)
                    val selectionState = isSelected
                    if (selectionState != null) {
                        val icon = item.item.icon
                        if (icon.isNullOrEmpty()) {
                            // With no icon URL, the preview falls back to the item's own drawable,
                            // fitted inside the view.
                            holder.effectPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                            item.item.drawableIcon?.also {
                                holder.effectPreview.setImageDrawable(it)
                            }
                        } else {
                            val shouldUseSelectedIcon =
                                config.thumbStyle.useSelectedIcon
                            // The selected icon is used only if the style allows it, the item is
                            // selected, and `isSelected` is false. If the chosen URL is null,
                            // nothing is loaded and the preview stays empty.
                            val useIcon: String? =
                                if (shouldUseSelectedIcon && item.selected && selectionState.not()) {
                                    item.item.selectedIcon
                                } else {
                                    item.item.icon
                                }
                            if (useIcon != null) {
                                val optionsBuilder = IconDisplayOptionsBuilder()
                                optionsBuilder.cornerRadius = config.thumbStyle.radius
                                optionsBuilder.placeholderResId = config.thumbStyle.errorRes
                                BitmapLoader4.displayImage(
                                    holder.itemView.context,
                                    useIcon,
                                    holder.effectPreview,
                                    IconDisplayOptions(optionsBuilder)
                                )
                            }
                        }
                        bindFilter(item, holder)
                    }
                }

                IconType3.DRAWABLE -> {
                    // Drawable-type items set their image synchronously, with no loader involved.
                    holder.effectPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    item.item.drawableIcon?.also {
                        holder.effectPreview.setImageDrawable(it)
                    }
                    bindFilter(item, holder)
                }

                else -> {
                    // Any other icon type shows the item's video frame, using the same corner and
                    // error options. When there is no frame, nothing is loaded.
                    val videoFrame = item.item.videoFrame
                    if (videoFrame != null) {
                        val imageView = holder.effectPreview
                        val optionsBuilder = IconDisplayOptionsBuilder()
                        optionsBuilder.cornerRadius = config.thumbStyle.radius
                        optionsBuilder.placeholderResId = config.thumbStyle.errorRes
                        val options = IconDisplayOptions(optionsBuilder)
                        // Video frames are loaded through an image request built directly from the bitmap
                        val request = ImageRequests.fromBitmap(videoFrame)
                        DisplayOptionsApplier.apply(options, request)
                        request.targetView = imageView
                        request.submit()
                    }
                }
            }
        }

        // Both `position` and `item` are captured as of this bind. If `items` shifts without a
        // rebind, the click reports the old position and item.
        holder.itemView.setClickListener {
            onItemClick(
                position,
                item,
                this@EffectItemAdapter.loadingHolderView
            )
        }

        // A long press is wired only when `longClickEnabled` is set. The shared touch listener
        // additionally needs `touchEnabled`.
        if (config.longClickEnabled) {
            holder.itemView.setOnLongClickListener {
                onItemLongClick(
                    item,
                    position
                )
            }

            if (config.touchEnabled) {
                holder.itemView.setOnTouchListener(ResourceTouchListener)
            }
        }

        // Touches on `touchArea` go to the current `loadingHolderView`. The result is false while
        // it is null.
        holder.touchArea.setTouchListener { view, event ->
            loadingHolderView?.onTouch(view, event) ?: false
        }
    }

    /**
     * Hides any progress, then hands the icon, label and `loadingView` decisions to `bindState`.
     * In the built-in progress mode, `loadingView` is shown here first, and `bindState` hides it
     * again when the resource is available.
     */
    fun bindInitState(
        holder: ResourceViewHolder,
        item: EffectItemState,
        position: Int
    ) {
        if (loadingDisabled.not()) {
            if (featureEnabled) {
                // The visibility is set before `animateVisibility` is called, which receives both
                // the old value and the new one.
                holder.progressView?.apply {
                    val lastVisibility = visibility
                    visibility = View.INVISIBLE
                    animateVisibility(lastVisibility, View.INVISIBLE, this)
                }
                holder.loadingView.setVisibilityNoLayout(View.VISIBLE)
            } else {
                // The custom loading view `snw` is hidden. A configured listener gets `onInit`;
                // without one, `progressContainer` is hidden instead.
                if (config.loading.viewProvider != null) {
                    holder.itemView.findViewById<View>(R.id.snw)
                        ?.setVisibility(View.INVISIBLE)
                    if (config.loading.listener != null) {
                        config.loading.listener?.onInit()
                    } else {
                        holder.progressContainer.setVisibilityDelayed(View.INVISIBLE)
                    }
                } else {
                    holder.progressContainer.setVisibilityDelayed(View.INVISIBLE)
                }
            }
        }
        bindState(item, holder, position)
    }

    /**
     * Progress is forced to 100 before hiding, so the bar does not disappear partway. In the
     * custom path the listener receives the `snw` view, which can be null if it was never added.
     */
    fun bindSuccessState(
        holder: ResourceViewHolder,
        item: EffectItemState,
        position: Int
    ) {
        if (loadingDisabled.not()) {
            if (featureEnabled) {
                holder.progressView?.apply {
                    setProgress(100)
                }
                holder.progressView?.apply {
                    val lastVisibility = visibility
                    visibility = View.INVISIBLE
                    animateVisibility(lastVisibility, View.INVISIBLE, this)
                }
            } else {
                if (config.loading.viewProvider != null) {
                    val loadingView = holder.itemView.findViewById<View>(R.id.snw)
                    loadingView?.setVisibility(View.INVISIBLE)
                    if (config.loading.listener != null) {
                        config.loading.listener?.onSuccess(loadingView)
                    } else {
                        holder.progressContainer.setVisibilityDelayed(View.INVISIBLE)
                    }
                } else {
                    holder.progressContainer.setVisibilityDelayed(View.INVISIBLE)
                }
            }
        }

        holder.loadingView.setVisibilityNoLayout(View.INVISIBLE)
        // Runs only after `loadingView` is hidden, so a finished item shows just its selection
        // visuals.
        bindSuccessLabel(item, holder, position)
    }

    /**
     * Shows progress at `item.progress`, through the built-in view, the custom listener or
     * `progressContainer`. It hides `loadingView`, the filter icon and the extra label, so nothing
     * but progress shows during a download.
     */
    fun bindLoadingState(item: EffectItemState, holder: ResourceViewHolder) {
        if (loadingDisabled.not()) {
            if (featureEnabled) {
                holder.progressView?.apply {
                    val lastVisibility = visibility
                    visibility = View.VISIBLE
                    animateVisibility(lastVisibility, View.VISIBLE, this)
                }
                holder.progressView?.apply {
                    setProgress(item.progress)
                }
            } else {
                if (config.loading.viewProvider != null) {
                    val loadingView = holder.itemView.findViewById<View>(R.id.snw)
                    loadingView?.setVisibility(View.VISIBLE)
                    if (config.loading.listener != null) {
                        config.loading.listener?.onLoading(
                            item.progress,
                            loadingView
                        )
                    } else {
                        holder.progressContainer.setVisibilityDelayed(View.VISIBLE)
                    }
                } else {
                    holder.progressContainer.setVisibilityDelayed(View.VISIBLE)
                }
            }
        }
        holder.loadingView.setVisibilityNoLayout(View.INVISIBLE)
        holder.iconView.setIconVisibility(View.INVISIBLE)
        holder.extraText.setTextVisibility(View.INVISIBLE)
    }

    /**
     * A highlighted item is fully opaque. Any other item uses `dimAlpha` for the thumbnail and
     * `titleStyle.alpha` for the title; for example, 0.4 renders both at 40%. Each part is skipped
     * when its style is disabled.
     */
    fun updateAlpha(
        item: EffectItemState,
        holder: ResourceViewHolder
    ) {

        if (config.thumbStyle.enabled) {
            val dimAlpha = config.thumbStyle.dimAlpha
            val alpha = if (item.highlighted) 1f else dimAlpha
            holder.effectPreview.alpha = alpha
        }

        if (config.titleStyle.enabled) {
            val controlColor = config.titleStyle.alpha
            val customView = config.titleStyle.customView
            val textView = if (customView != null) {
                holder.itemView.findViewById<TextView>(R.id.snx)
            } else {
                null
            }
            // Falls back to the default `titleView` when no custom title is configured, or when
            // `snx` is not found.
            val title = textView ?: holder.titleView
            title.setAlphaSafe(if (item.highlighted) 1F else controlColor)
        }
    }

    /**
     * The icon is null when `extra` is null, or when it parses to pairs containing
     * "Filter_intensity" with value 0. In every other case, including when the parse returns null,
     * a 26dp filter icon is built.
     */
    fun bindIcon(
        item: EffectItemState,
        holder: ResourceViewHolder,
        position: Int
    ) {
        holder.iconView.setTuxIcon(
            item.item.extra?.let {
                val keyValue = parseFilterConfig(it)
                val hidden =
                    keyValue?.firstOrNull{ pair -> pair.first == "Filter_intensity"}
                if(keyValue != null && hidden != null && hidden.second == 0){
                    null
                }else {
                    val icon = IconSpec()
                    icon.iconRes = config.filterStyle.iconRes
                    icon.width = 26.dpUnit.dimen
                    icon.height = 26.dpUnit.dimen
                    icon.color = R.attr.e5
                    icon
                }
            }
        )
        val emptyConfig = config.emptyState
        // Selected position 0 in empty mode gets the empty style's selected background, unless
        // `skipForFirst` is set. Every other position gets the filter style's background.
        if (emptyConfig.enabled && position == 0 && emptyConfig.skipForFirst.not()) {
            holder.iconView.setBackgroundResource(emptyConfig.selectedBgRes)
        } else {
            holder.iconView.setBackgroundResource(config.filterStyle.backgroundRes)
        }
    }

    /**
     * Only acts when the filter style is enabled with a non-TRANSPARENT selected colour. Selected
     * items get that tint. Unselected items go back to the thumbnail's default filter, or to
     * TRANSPARENT when there is none.
     */
    fun bindFilter(
        item: EffectItemState,
        holder: ResourceViewHolder
    ) {
        val filterStyle = config.filterStyle
        if (filterStyle.enabled) {
            val selectedColor = filterStyle.selectedColor
            if (selectedColor != Color.TRANSPARENT) {
                if (item.selected) {
                    holder.effectPreview.setColorFilter(selectedColor)
                } else {
                    val defaultColorFilter = config.thumbStyle.colorFilter
                    val color = if (defaultColorFilter != null && defaultColorFilter != Color.TRANSPARENT) {
                        defaultColorFilter
                    } else {
                        Color.TRANSPARENT
                    }
                    holder.effectPreview.setColorFilter(color)
                }
            }
        }
    }

    /**
     * Availability comes from `isResourceAvailable`, using the canvas-style effect service when
     * that mode is on and the config's service otherwise. The result decides between the
     * "available" and "not downloaded" visuals.
     */
    fun bindState(
        item: EffectItemState,
        holder: ResourceViewHolder,
        position: Int
    ) {
        val isEmptyEnabled = config.emptyState.enabled
        val isEmptyResEnabled = config.placeholderStyle.enabled
        val effectService =
            if (CanvasStyleHelper.isCanvasStyleEnabled()) CanvasStyleServiceProvider.get().provideConfig().effectService else config.effectService
        if (isResourceAvailable(config, effectService, item)) {
            // 说明文件已经下载好, 显示可用文本
            holder.loadingView.setVisibilityNoLayout(View.INVISIBLE)
            if (item.selected) {
                // A selected empty entry at position 0 is skipped unless `isFirstOnly` is set. A
                // selected placeholder entry is skipped unless `hideWhenEmpty` is set. Skipped
                // entries show no icon or label and keep the normal title colour.
                val shouldSkipEmpty = config.emptyState.enabled && position == 0 && config.emptyState.isFirstOnly.not()
                val shouldSkipPlaceholder =
                    (if (isEmptyEnabled) position == 1 && isEmptyResEnabled else position == 0 && isEmptyResEnabled)
                            && config.placeholderStyle.hideWhenEmpty.not()
                if (shouldSkipEmpty || shouldSkipPlaceholder) {
                    holder.iconView.setIconVisibility(View.INVISIBLE)
                    holder.extraText.setTextVisibility(View.INVISIBLE)
                    if (config.titleStyle.enabled) {
                        setTitleColor(holder, config.titleStyle.color)
                    }
                } else {
                    // `bindIcon` sets the icon content first. It becomes visible only when the
                    // filter style is enabled, and that also switches the title to its selected
                    // colour and calls `onBind`.
                    bindIcon(item, holder, position)
                    if (config.filterStyle.enabled) {
                        holder.iconView.setIconVisibility(View.VISIBLE)
                        if (config.titleStyle.enabled) {
                            setTitleColor(holder, config.titleStyle.selectedColor)
                            if (config.titleStyle.customView != null) {
                                config.titleStyle.onBind?.also { listener ->
                                    listener(holder.itemView.findViewById<TextView>(R.id.snx))
                                }
                            }
                        }
                    }
                    // The label is shown only when the filter style defines non-empty text.
                    if (config.filterStyle.label.isNullOrEmpty().not()) {
                        holder.extraText.setTextVisibility(View.VISIBLE)
                        holder.extraText.text = config.filterStyle.label
                    }
                }
            } else {
                holder.iconView.setIconVisibility(View.INVISIBLE)
                holder.extraText.setTextVisibility(View.INVISIBLE)
                if (config.titleStyle.enabled) {
                    setTitleColor(holder, config.titleStyle.color)
                    if (config.titleStyle.customView != null) {
                        // Unselected items with a custom title get `onBindDisabled`, after the
                        // normal colour has been set.
                        config.titleStyle.onBindDisabled?.also { listener ->
                            listener(holder.itemView.findViewById<TextView>(R.id.snx))
                        }
                    }
                }
            }
        } else {
            // 说明文件还未下载, 现实不可用文本
            holder.iconView.setIconVisibility(View.INVISIBLE)
            holder.extraText.setTextVisibility(View.INVISIBLE)

            if (config.titleStyle.enabled) {
                setTitleColor(holder, config.titleStyle.color)
            }
            // `loadingView` is shown for items that are not downloaded, but only when the badge
            // style is enabled.
            if (config.badgeStyle.enabled) {
                holder.loadingView.setVisibilityNoLayout(View.VISIBLE)
            }
            // A selected item that is not downloaded still shows its filter icon, without the
            // title colour change or the label.
            if (item.selected && config.filterStyle.enabled) {
                holder.iconView.setIconVisibility(View.VISIBLE)
                bindIcon(item, holder, position)
            }
        }
    }

    /**
     * Matches the selected and unselected branches of `bindState`, but with no availability check
     * and no skip for the special positions. Success binding and the "select_refresh" payload use
     * it once a download is complete.
     */
    fun bindSuccessLabel(
        item: EffectItemState,
        holder: ResourceViewHolder,
        position: Int
    ) {
        if (item.selected) {
            bindIcon(item, holder, position)
            if (config.filterStyle.enabled) {
                holder.iconView.setIconVisibility(View.VISIBLE)
                if (config.titleStyle.enabled) {
                    setTitleColor(holder, config.titleStyle.selectedColor)
                    if (config.titleStyle.customView != null) {
                        config.titleStyle.onBind?.also {
                            it(
                                holder.itemView.findViewById<TextView>(R.id.snx)
                            )
                        }
                    }
                }
            }
            if (config.filterStyle.label.isNullOrEmpty().not()) {
                holder.extraText.setTextVisibility(View.VISIBLE)
                holder.extraText.text = config.filterStyle.label
            }
        } else {
            holder.iconView.setIconVisibility(View.INVISIBLE)
            holder.extraText.setTextVisibility(View.INVISIBLE)
            if (config.titleStyle.enabled) {
                setTitleColor(holder, config.titleStyle.color)
                if (config.titleStyle.customView != null) {
                    config.titleStyle.onBindDisabled?.also { listener ->
                        listener(holder.itemView.findViewById<TextView>(R.id.snx))
                    }
                }
            }
        }
    }

    /**
     * Colours `snx` when a custom title is configured, and the default `titleView` otherwise.
     * Every title-colour change in the binders goes through here.
     */
    fun setTitleColor(holder: ResourceViewHolder, color: Int) {
        if (config.titleStyle.customView != null) {
            holder.itemView.findViewById<TextView>(R.id.snx).setTextColor(color)
        } else {
            holder.titleView.setTextColor(color)
        }
    }
}
