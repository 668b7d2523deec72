/*
 * Binds a RecyclerView list of auto-cut theme cards from the items list. Each card is drawn either
 * as a placeholder or as a full theme card with cover, title, subtitle, type icon, selection
 * border and load progress. setItems fills items and setSelectedPosition moves the highlight; both
 * send RecyclerView notifications that come back through the onBindViewHolder overrides.
 * loadStates is looked up by theme uuid, and a bind carrying the payload_loading_state payload
 * refreshes only the progress part. Cover loading is handed to CoverImageListener or
 * CoverLoadListener, and either route ends in holder.onCoverLoaded.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.tiktok.lite.R

/**
 * onItemAttached receives the adapter position of each holder attached to the window;
 * coverClickListener is not called here but handed to every AutoCutThemeViewHolder at creation.
 */
class AutoCutThemeAdapter(
    @JvmField val onItemAttached: (Int) -> Unit,
    @JvmField val coverClickListener: (View, Int, AutoCutThemeData, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked with the bound position when a clickable placeholder card is tapped; while it is
     * null, those taps do nothing.
     */
    @JvmField
    var capturedCallback: ((Int) -> Unit)? = null

    /**
     * The adapter's own list: setItems clears and refills it, so later changes to the caller's
     * list are not seen here.
     */
    @JvmField
    val items: MutableList<AutoCutThemeData> = ArrayList()
    /**
     * Starts at 0, so the first item draws with a border until another position is chosen; a
     * negative value matches no position and selects nothing.
     */
    @JvmField
    var selectedPosition: Int = 0
    /**
     * The two mode flags are read only in onCreateViewHolder, so changing them affects holders
     * created afterwards, not ones already on screen.
     */
    @JvmField
    var isLightMode = false
    @JvmField
    var isDarkMode = false
    /**
     * When true, placeholder cards become tappable tinted tiles; when false, they show the footer
     * and ignore taps.
     */
    @JvmField
    var placeholderEnabled = false
    /**
     * Lets the selected card switch its text to ellipsis mode during a full bind.
     */
    @JvmField
    var textEllipsisEnabled = true
    /**
     * Keyed by AutoCutThemeData.uuid; a theme with no entry is shown as IDLE.
     */
    @JvmField
    var loadStates: Map<String, AutoCutItemState> = emptyMap()

    /**
     * Eight entries, the first empty; each other one pairs a colour int with a PorterDuff mode and
     * an optional float, and the list is looked up with a theme's addFilterToCover value.
     */
    @JvmField
    val coverFilters = listOf(
        null,
        Triple(-14453, PorterDuff.Mode.DARKEN, 0f),
        Triple(-3494401, PorterDuff.Mode.DARKEN, null),
        Triple(-32341, PorterDuff.Mode.DARKEN, null),
        Triple(-8339201, PorterDuff.Mode.MULTIPLY, null),
        Triple(-4260100, PorterDuff.Mode.MULTIPLY, null),
        Triple(-57, PorterDuff.Mode.MULTIPLY, null),
        Triple(-34439, PorterDuff.Mode.DARKEN, 0f)
    )

    /**
     * Weight sets for bindLoadingState, chosen per item by AutoCutItemState.isLight.
     */
    companion object {
        @JvmField
        val SHADOW_LIGHT = ShadowColor(0f, 0.1f, 0.1f, 0.8f)
        @JvmField
        val SHADOW_DARK = ShadowColor(0f, 0.5f, 0.5f)
    }

    /**
     * Turns the theme's AutoCutItemState into a progress integer and an upload flag. It runs
     * inside the full bind and also alone from the payload bind, so each branch ends in one
     * bindUploadProgress call that sets state, progress and upload flag together.
     */
    fun bindLoadingState(holder: AutoCutThemeViewHolder, theme: AutoCutThemeData) {
        val state = loadStates[theme.uuid]
        if (state != null) {
            val shadow = if (state.isLight) SHADOW_LIGHT else SHADOW_DARK
            // Only the second to fourth fields come from the stage; the first is fixed at 0f, and
            // the alpha term below reads state.alpha directly.
            val currentShadow = ShadowColor(
                0f,
                state.dy,
                state.radius,
                state.alpha
            )

            // Weighted sum of the stage values, as a percentage
            val progress = ((currentShadow.dx * shadow.dx + currentShadow.radius * shadow.radius +
                    currentShadow.dy * shadow.dy + state.alpha * shadow.alpha) * 100).toInt()
            // toInt truncates toward zero, so a weighted sum of 0.456 becomes 45, not 46.
            holder.bindUploadProgress(state.loadState, progress, state.isUploading)
        } else {
            // No stage recorded: show IDLE with no progress value and not uploading.
            holder.bindUploadProgress(AutoCutLoadState.IDLE, null, false)
        }
    }

    /**
     * Full bind of one card. Placeholder items return after the placeholder branch, and the
     * indexFromSource special cases return after setting the border, so only ordinary themes reach
     * the cover, title, subtitle and icon code.
     */
    fun onBindViewHolder(holder: AutoCutThemeViewHolder, i: Int) {
        val obj: AutoCutThemeData = ListProtector.get(items, i)
        // The placeholder path runs only while AutoCutPlaceholderFlag is on; with it off, a
        // PLACE_HOLDER item is bound like an ordinary theme.
        if (AutoCutPlaceholderFlag.isEnabled() && obj.source == AutoCutSource.PLACE_HOLDER) {
            val isEnableToWOC = placeholderEnabled
            // Captures the position bound now and reads capturedCallback at tap time, so a
            // callback set after binding still receives taps.
            val click = { capturedCallback?.invoke(i) }
            // Holders are reused across positions, so this branch clears the background, cover and
            // auto-pick state an earlier theme bind may have left.
            holder.itemView.background = null
            holder.cover?.let { GlobalViewPool.setRemoteImageVisibility(it, 8) }
            holder.bindAutoPick(null)
            if (isEnableToWOC) {
                holder.footerView?.let { GlobalViewPool.setViewVisibility(8, it) }
                // Tinted rounded tile: white at alpha 26 of 255, about 10% opaque, with 5dp
                // corners.
                holder.cardBackground.background = GradientDrawable().apply {
                    setColor(Color.argb(26, 255, 255, 255))
                    this.cornerRadius = DpConverter.dpToPx(5).toFloat()
                }
                holder.statusIcon?.let { GlobalViewPool.setIconVisibility(it, 0) }
                holder.itemView.setClickable(true)
                holder.itemView.isFocusable = true
                // The status icon is made non-clickable so a tap on it reaches the itemView
                // listener.
                holder.statusIcon?.isClickable = false
                GlobalViewPool.setOnClickListener(View.OnClickListener { click.invoke() }, holder.itemView)
            } else {
                holder.cardBackground.background = null
                holder.footerView?.let { GlobalViewPool.setViewVisibility(0, it) }
                holder.statusIcon?.let { GlobalViewPool.setIconVisibility(it, 8) }
                holder.itemView.setClickable(false)
                holder.itemView.isFocusable = false
                // Clearing the listener matters because the holder may come from a clickable
                // placeholder bind.
                GlobalViewPool.setOnClickListener(null, holder.itemView)
            }
            return
        }
        holder.autoCutTheme = obj
        holder.footerView?.let { GlobalViewPool.setViewVisibility(8, it) }
        holder.bindAutoPick(obj)
        bindLoadingState(holder, obj)
        Logger.debug(
            "EditAutoCutScene",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("updateTemplateLoadingUI , onBindViewHolder: ").append(i).append(' ')
            )
        )
        // Values -1, PHOTO_MODE_NONE.index and SLIDE_SHOW.index set the selected mode or photo
        // mode, draw the border and stop before any cover or text is bound.
        val indexFromSource = obj.indexFromSource
        if (indexFromSource == -1) {
            holder.setSelectedMode(true)
            AutoCutThemeViewHolder.openDebugTools("")
            holder.setBorderVisible(i == selectedPosition)
            return
        }
        if (indexFromSource == AutoCutSourceType.PHOTO_MODE_NONE.index) {
            holder.bindPhotoMode(obj.indexFromSource, true)
            AutoCutThemeViewHolder.openDebugTools("")
            holder.setBorderVisible(i == selectedPosition)
            return
        }
        if (obj.indexFromSource == AutoCutSourceType.SLIDE_SHOW.index) {
            holder.bindPhotoMode(obj.indexFromSource, true)
            AutoCutThemeViewHolder.openDebugTools("")
            holder.setBorderVisible(i == selectedPosition)
            return
        }
        // Ordinary theme: turn off the modes the special cases switch on, since the holder may
        // have been bound as one of them.
        holder.setSelectedMode(false)
        holder.bindPhotoMode(obj.indexFromSource, false)
        holder.badgeIcon?.let { GlobalViewPool.setIconVisibility(it, 8) }
        val coverUrl = obj.coverUrl
        ListHelper.getOrNull(obj.addFilterToCover, coverFilters)
        // The same lambda serves as the CoverLoadListener action and as the CoverImageListener
        // fallback, so both routes end in holder.onCoverLoaded.
        val onCoverLoaded: () -> Unit = { holder.onCoverLoaded() }
        val loadListener = CoverLoadListener(onCoverLoaded)
        // CoverDisplaySetting picks the route: on, the image goes to thumbnail through
        // CoverImageListener, which decides from its aspect ratio how cover is used; off, it goes
        // straight into cover.
        if (CoverDisplaySetting.lazyValue.value as Boolean) {
            holder.thumbnail?.let { GlobalViewPool.setSmartImageVisibility(0, it) }
            holder.cover?.setCornerRadius(0.0f)
            holder.cover?.background = null
            // A null or empty URL shows drawable c1b instead of loading; the same test applies on
            // both routes.
            if (coverUrl == null || coverUrl.length == 0) {
                holder.thumbnail?.setImageResource(R.drawable.c1b)
            } else {
                val thumbnail = holder.thumbnail
                if (thumbnail != null) {
                    val request = ImageLoader.load(coverUrl)
                    request.targetView = thumbnail
                    request.display(
                        CoverImageListener(
                            thumbnail,
                            coverUrl,
                            holder,
                            loadListener,
                            onCoverLoaded
                        )
                    )
                }
            }
        } else if (coverUrl == null || coverUrl.length == 0) {
            ImageDisplayHelper.loadResource(
                holder.cover,
                R.drawable.c1b
            )
        } else {
            ImageDisplayHelper.loadImage(
                holder.cover,
                coverUrl,
                -1,
                -1,
                Bitmap.Config.ARGB_8888,
                loadListener
            )
        }
        // Title fallback order: name, then string resource tpv when name is null or empty, then an
        // empty string when titleText or its context is missing.
        var title = obj.name
        if (title == null) {
            title = ""
        }
        if (title.length == 0) {
            title = holder.titleText?.context?.resources?.getString(
                    R.string.tpv
                ) ?: ""
        }
        // Text is assigned only when it differs, so rebinds from selection or progress changes
        // leave unchanged text alone.
        if (holder.titleText?.text?.toString() != title) {
            holder.titleText?.text = title
        }
        ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen

        // setSelectedPosition notifies both the old and new positions, so both pass here and get
        // their border updated.
        if (i == selectedPosition) {
            holder.setBorderVisible(true)
        } else {
            holder.setBorderVisible(false)
        }
        val subtitle = obj.subtitle ?: ""
        if (holder.subtitleText?.text?.toString() != subtitle) {
            holder.subtitleText?.text = subtitle
        }
        // NONE is bound before the item's own type so every bind starts from the same icon state
        // on a reused holder.
        holder.bindTypeIcon(AutoCutMode.NONE)
        holder.bindTypeIcon(obj.iconDisplayType)
        if (textEllipsisEnabled && i == selectedPosition) {
            holder.setTextEllipsis(true)
        }
    }

    /**
     * Every holder comes from onCreateViewHolder below, which always builds an
     * AutoCutThemeViewHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        onBindViewHolder(holder as AutoCutThemeViewHolder, i)
    }

    /**
     * A payload list containing payload_loading_state refreshes only the progress views; an empty
     * list or any other payloads lead to a full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int,
        list: MutableList<Any>
    ) {
        val themeHolder = holder as AutoCutThemeViewHolder
        if (list.contains("payload_loading_state")) {
            bindLoadingState(
                themeHolder,
                ListProtector.get(items, i)
            )
        } else {
            onBindViewHolder(
                themeHolder,
                i
            )
        }
    }

    /**
     * Rebinds every visible card; selectedPosition is kept as is, so after a new list it may point
     * at a different theme.
     */
    fun setItems(list: List<AutoCutThemeData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Redraws just the old and new positions, skipping negative ones. Example: moving from 2 to 5
     * calls notifyItemChanged(2) then notifyItemChanged(5); setting 5 again returns at once.
     */
    fun setSelectedPosition(i: Int) {
        val previousPosition: Int = selectedPosition
        if (previousPosition == i) {
            return
        }
        selectedPosition = i
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition)
        }
        if (i >= 0) {
            notifyItemChanged(i)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Placeholders get type 1 and everything else 0, so RecyclerView keeps separate recycle pools
     * for the two; an index past the end falls back to 0.
     */
    override fun getItemViewType(i: Int): Int {
        if (i >= items.size) return 0
        return if (ListProtector.get(items, i).source == AutoCutSource.PLACE_HOLDER) 1 else 0
    }

    /**
     * Both view types inflate the same layout p_ with attachToRoot false; the view type appears
     * only in the error report below.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val inflate = GlobalViewPool.inflate(
            GlobalViewPool.getLayoutInflater(viewGroup.context),
            R.layout.p_,
            viewGroup,
            false
        )
        val autoCutThemeViewHolder = AutoCutThemeViewHolder(inflate, isLightMode, isDarkMode, coverClickListener)
        try {
            // Tag ec2 stores what FragmentTagDetector finds for the parent; any failure there is
            // ignored so creation continues.
            autoCutThemeViewHolder.itemView?.setTag(R.id.ec2, FragmentTagDetector.detect(viewGroup))
        } catch (ignored: Throwable) {

        }
        autoCutThemeViewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        try {
            // RecyclerView rejects a newly created holder whose view already has a parent, so such
            // a view is reported and detached unless catch_onCreateViewHolder_crash is false; if
            // the setting cannot be read, the guard stays on.
            if (autoCutThemeViewHolder.itemView.parent != null) {
                val catchCrash = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                    true
                }
                if (catchCrash) {
                    ErrorReporter.report(
                        StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AutoCutThemeViewHolder::class.java.name)
                            .append(" parent ")
                            .append(viewGroup.javaClass.name)
                            .append(" viewType ")
                            .append(i)
                            .toString()
                    )
                    val parent = autoCutThemeViewHolder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        GlobalViewPool.removeFromOldParent(autoCutThemeViewHolder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors inside the guard go to both reporters and do not stop the holder from being
            // returned.
            ExceptionReporter.report(e)
            ExceptionMonitor.report(e)
        }
        // Records this holder class as the current crash tag after each creation.
        CrashContext.crashTag = AutoCutThemeViewHolder::class.java.name
        return autoCutThemeViewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition is RecyclerView.NO_POSITION, -1, when the holder is no longer
        // bound to this adapter, and is passed on unchanged.
        onItemAttached.invoke(holder.bindingAdapterPosition)
    }
}
