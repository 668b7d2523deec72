/*
 * Feeds a RecyclerView panel of beauty entries. updateItems turns a list of ComposerBeauty into
 * row items, optionally led by a category switch row and a mode switch row. Each row's viewType
 * picks the holder that onCreateViewHolder builds, and onBindViewHolder fills that holder from the
 * item at its position. The handler lambdas given to holders call back into the adapter to change
 * switch state and redraw rows. The items list and switchChecked are shared state that
 * setSwitchChecked and updateSwitchItems change in place, so a redraw must follow them, and no
 * rows exist until updateItems has run.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.tiktok.lite.R
import p4.ViewTouchHelper

class BeautyPanelAdapter(
    val adapterConfig: BeautyPanelConfig,
    recyclerView: FilterRecyclerView
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var panelListener: BeautyPanelListener? = null
    /**
     * Invoked through effectChangeHandler whenever an effect holder reports a change; while null,
     * such changes are ignored.
     */
    var itemHandler: (() -> Unit)? = null
    var switchHandler: BeautySwitchAction? = null
    /**
     * Asked by updateItems for a category's starting switch state; only when this is null does
     * updateItems fall back to adapterConfig.showSuggest.
     */
    var switchCheckProvider: ((String?) -> Boolean)? = null

    // False while onBindViewHolder is running, true once it has finished.
    var bound = false
    val recyclerView: RecyclerView = recyclerView
    /**
     * Rows as shown, index-aligned with adapter positions; up to two header rows can precede the
     * entries, so a position here can differ from the same entry's index in beautyList.
     */
    val items = mutableListOf<BeautyRecyclerItem>()
    /**
     * The last list given to updateItems, in its order and without header rows.
     */
    val beautyList = arrayListOf<ComposerBeauty>()
    /**
     * Current category switch state; reset to true by each updateItems and copied into every
     * EffectItem it creates as switchOn.
     */
    var switchChecked = true
    val panelStyle = adapterConfig.panelStyle
    /**
     * Redraws only the clicked effect's row instead of the whole list.
     */
    val effectClickHandler: (ComposerBeauty, Int) -> Unit = { beauty, _ ->
        refreshEffectItem(beauty)
    }
    val effectChangeHandler: () -> Unit = {
        itemHandler?.invoke()
    }
    val beautyModeHandler: (ComposerBeauty, Int) -> Unit = { _, _ ->
        notifyDataSetChanged()
    }
    /**
     * The new state is written into items before the redraw, so the rebind shows the new values.
     */
    val categorySwitchHandler: (String?, Boolean) -> Unit = { _, checked ->
        setSwitchChecked(checked)
        notifyDataSetChanged()
    }
    val titleHandler: (BeautySelectableItem) -> Unit = {
        notifyDataSetChanged()
    }
    /**
     * A null title becomes an empty string, which updateSwitchItems treats as keeping the current
     * title.
     */
    val switchItemHandler: (ModeSwitchItem, Boolean) -> Unit = { item, selected ->
        updateSwitchItems(item.title.orEmpty(), selected)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds beautyList and items from scratch. Only the last entry decides whether header rows
     * appear, and an empty list adds none. For example, when both style flags are set and the last
     * entry qualifies for both headers, the result is [ModeSwitch, CategorySwitch, entry1, entry2,
     * ...].
     */
    fun updateItems(mergedList: List<ComposerBeauty>) {
        beautyList.clear()
        beautyList.addAll(mergedList)
        items.clear()

        // Reset before the header check, so a list without a visible category switch leaves every
        // effect switched on.
        switchChecked = true
        if (panelStyle.isEnabled) {
            mergedList.lastOrNull()?.let { beauty ->
                if (!BeautySwitchHelper.isSwitchHidden(beauty) && beauty.categoryExtra != null && beauty.categoryExtra.showSwitch) {
                    // The same value is used for the header row and for every EffectItem built
                    // below, so the two stay in step.
                    switchChecked = switchCheckProvider?.invoke(beauty.categoryId) ?: adapterConfig.showSuggest
                    ListProtector.add(items, 0, CategorySwitchItem(beauty.categoryId, switchChecked))
                }
            }
        }

        if (panelStyle.isSelected) {
            mergedList.lastOrNull()?.let { beauty ->
                if (beauty.categoryExtra != null && beauty.isBeautyMode()) {
                    // Also inserted at 0, after the category switch, which pushes that switch to
                    // position 1 when both headers apply.
                    ListProtector.add(items, 0, ModeSwitchItem(false))
                }
            }
        }

        // Entries are appended after any headers, keeping their order from mergedList.
        for (beauty in mergedList) {
            if (beauty.isBeautyMode()) {
                items.add(BeautyModeItem(beauty))
            } else {
                items.add(EffectItem(beauty, switchChecked))
            }
        }
        // A full refresh, because the row count and view types at every position may have changed.
        notifyDataSetChanged()
    }

    /**
     * indexOfFirst returns -1 when no EffectItem holds an equal beauty, so nothing is notified for
     * a mode entry or an unknown one.
     */
    fun refreshEffectItem(composerBeauty: ComposerBeauty) {
        val index = items.indexOfFirst { it is EffectItem && it.beauty == composerBeauty }
        if (index >= 0 && index < items.size) {
            notifyItemChanged(index)
        }
    }

    /**
     * Changes every ModeSwitchItem in place without notifying the adapter, so the caller must
     * redraw afterwards, as switchItemHandler does. An empty param keeps each item's current
     * title.
     */
    fun updateSwitchItems(param: String, state: Boolean) {
        items.forEach { item ->
            if (item is ModeSwitchItem) {
                item.selected = state
                if (param.isNotEmpty()) {
                    item.title = param
                }
            }
        }
    }

    /**
     * The field is always updated, but items change only when the category switch style is
     * enabled. No notify happens here, so callers redraw afterwards, as categorySwitchHandler
     * does.
     */
    fun setSwitchChecked(state: Boolean) {
        switchChecked = state
        if (!panelStyle.isEnabled) {
            return
        }
        items.forEach { item ->
            if (item is CategorySwitchItem) {
                item.checked = state
            } else if (item is EffectItem) {
                item.switchOn = state
            }
        }
    }

    /**
     * The view type comes from the item itself and picks the branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return ListProtector.get(items, position).viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each branch casts the item at position to the type that matches the holder. If they differ,
     * as? yields null and that holder keeps its old contents.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bound = false
        if (holder is CategorySwitchHolder) {
            (ListProtector.get(items, position) as? CategorySwitchItem)?.let { item ->
                holder.item = item
                // The checked state is applied before this binding installs its listener on the
                // lines below.
                holder.switchView.setCheckedNoEvent(item.checked)
                holder.titleView.value.text =
                    if (item.checked) holder.onText.value else holder.offText.value
                val switchView = holder.switchView
                // Wrapped only when ListenerWrapConfig.enabled is true; otherwise the plain
                // listener is attached.
                val listener: CompoundButton.OnCheckedChangeListener = SwitchCheckedListener(holder, 9)
                switchView.setOnCheckedChangeListener(
                    if (ListenerWrapConfig.enabled) WrappedCheckedChangeListener(listener) else listener
                )
                ViewLayoutUtils.adjust(holder.switchView)
                ViewTouchHelper.attach(holder.switchArea, SwitchTouchAction(holder, 4))
            }
        } else if (holder is BeautyModeHolder) {
            (ListProtector.get(items, position) as? BeautyModeItem)?.let { item ->
                val isFirst = position == 0
                // isLast needs more than one row, so a lone row counts as first but not last: with
                // size 1 and position 0, isFirst is true and isLast is false.
                val isLast = items.size > 1 && position == items.size - 1
                val beauty = item.beauty
                val model = UrlModel()
                // The remote icon comes from the category data, not from the effect.
                model.setUri(beauty.categoryExtra.primaryPanelIcon)
                model.setUrlList(beauty.categoryExtra.primaryPanelIconList)
                holder.itemLayout.setCustomSelected(beauty.selected)
                // A local entry with a positive resource id shows its bundled drawable centered
                // inside the view; any other entry loads the remote icon from model.
                if (beauty.isLocalItem && beauty.localIconResId > 0) {
                    holder.itemLayout.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    holder.itemLayout.imageView.setImageResource(beauty.localIconResId)
                } else {
                    ImageLoadHelper.load(holder.itemLayout.imageView, model, -1, -1)
                }
                if (beauty.isBeautyMode()) {
                    holder.itemLayout.setText(beauty.categoryExtra.primaryPanelName)
                    val itemLayout = holder.itemLayout
                    // INVISIBLE rather than GONE keeps the indicator's space, so the row does not
                    // change size when the selection changes.
                    if (beauty.selected) {
                        ViewUtils.setVisibility(View.VISIBLE, itemLayout.selectedIndicator)
                    } else {
                        ViewUtils.setVisibility(View.INVISIBLE, itemLayout.selectedIndicator)
                    }
                }
                ViewUtils.setOnSafeClickListener(holder.itemLayout, ItemClickListener(beauty, holder, 19))
                ViewLayoutUtils.adjust(holder.itemLayout)
                holder.updateEdgeMargins(isFirst, isLast)
            }
        } else if (holder is ModeSwitchHolder) {
            (ListProtector.get(items, position) as? ModeSwitchItem)?.let { item ->
                holder.updateEdgeMargins(
                    position == 0,
                    items.size > 1 && position == items.size - 1
                )
                holder.itemLayout.setCustomSelected(item.selected)
                ViewUtils.setOnSafeClickListener(holder.itemLayout, ItemClickListener(holder, item, 20))
            }
        } else if (holder is TitleHolder) {
            (ListProtector.get(items, position) as? BeautySelectableItem)?.let { item ->
                val isFirst = position == 0
                val isLast = items.size > 1 && position == items.size - 1
                holder.bindTitle(item.title)
                holder.updateEdgeMargins(isFirst, isLast)
                ViewUtils.setOnSafeClickListener(holder.itemLayout, ItemClickListener(holder, item, 22))
            }
        } else if (holder is EffectHolder) {
            (ListProtector.get(items, position) as? EffectItem)?.let { item ->
                val isFirst = position == 0
                val isLast = items.size > 1 && position == items.size - 1
                val beauty = item.beauty
                val model = UrlModel()
                val effect = beauty.effect
                // With no icon URL the model stays empty but is still handed to the loader on the
                // remote path.
                if (effect.iconUrl != null) {
                    model.setUri(beauty.effect.iconUrl.uri)
                    model.setUrlList(beauty.effect.iconUrl.urlList)
                }
                holder.itemLayout.setCustomSelected(beauty.selected)
                // The dot shows only when the style enables ripple and the entry asks for a dot.
                holder.itemLayout.showDot(holder.style.enableRipple && beauty.showDot)
                holder.setSwitchEnabled(item.switchOn)
                // The enable state is refreshed only while the switch is on; when it is off,
                // setSwitchEnabled alone sets the row's look.
                if (item.switchOn) {
                    holder.itemLayout.updateEnableState(item.beauty.enable, item.beauty.selected)
                }
                // GONE, so a hidden red dot takes no space.
                ViewUtils.updateVisibility(if (beauty.showRedDot) View.VISIBLE else View.GONE, holder.redDotView)
                if (beauty.isLocalItem && beauty.localIconResId > 0) {
                    holder.itemLayout.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    holder.itemLayout.imageView.setImageResource(beauty.localIconResId)
                    holder.itemLayout.imageView.background = ColorDrawableFactory.create(
                        holder.style.iconBackgroundStyle,
                        R.color.et,
                        holder.itemView.context,
                        holder.style.clipEnabled
                    )
                } else {
                    ImageLoadHelper.load(holder.itemLayout.imageView, model, -1, -1)
                    val beautifyItems = beauty.beautifyExtra.items
                    // An explicit empty beautifyExtra.items list gets the fixed-color background,
                    // as local icons do; a null list or a non-empty one gets the style's own icon
                    // background color.
                    if (beautifyItems != null && beautifyItems.isEmpty()) {
                        holder.itemLayout.imageView.background = ColorDrawableFactory.create(
                            holder.style.iconBackgroundStyle,
                            R.color.et,
                            holder.itemView.context,
                            holder.style.clipEnabled
                        )
                    } else {
                        holder.itemLayout.imageView.background = ColorDrawableFactory.create(
                            holder.style.iconBackgroundStyle,
                            holder.style.iconBackgroundColor,
                            holder.itemView.context,
                            holder.style.clipEnabled
                        )
                    }
                }
                holder.itemLayout.setText(effect.name)
                ViewUtils.setOnSafeClickListener(holder.itemLayout, ItemClickListener(beauty, holder, 21))
                ViewLayoutUtils.adjust(holder.itemLayout)
                val downloadState = beauty.downloadState
                // When the effect type is 1 or the feature config hides download indicators, the
                // indicator is hidden whatever the download state.
                if (1 != beauty.effect.effectType && !FeatureConfigHolder.config.isDownloadIndicatorHidden()) {
                    // States 4 and 16 stop the spinner and hide the view, state 8 shows the
                    // loading icon spinning, and any other state shows the view with the spinner
                    // stopped.
                    when (downloadState) {
                        4 -> {
                            holder.stopLoading()
                            ViewUtils.setVisibility(View.GONE, holder.downloadView)
                        }
                        8 -> {
                            ViewUtils.setVisibility(View.VISIBLE, holder.downloadView)
                            val loadingIconRes = 0
                            holder.downloadView.setImageResource(
                                if (loadingIconRes != 0) loadingIconRes else R.drawable.a_4
                            )
                            // The animator starts only when idle, so rebinding a loading row does
                            // not restart the spin.
                            if (!holder.loadingAnimator.value.isRunning) {
                                ViewUtils.startAnimator(holder.loadingAnimator.value)
                            }
                            ViewUtils.setVisibility(View.VISIBLE, holder.downloadView)
                        }
                        16 -> {
                            holder.stopLoading()
                            ViewUtils.setVisibility(View.GONE, holder.downloadView)
                        }
                        else -> {
                            holder.stopLoading()
                            ViewUtils.setVisibility(View.VISIBLE, holder.downloadView)
                        }
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, holder.downloadView)
                }
                holder.updateEdgeMargins(isFirst, isLast)
            }
        }
        // Set last, after whichever branch ran, so it stays false for the whole bind.
        bound = true
    }

    /**
     * View types 1 to 4 build the category switch, mode, mode switch and title holders; any other
     * type builds an effect holder. Each holder receives the adapter handler matching its kind,
     * which is how clicks come back into this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val view =
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.rq, parent, false)
                val switchHolder = CategorySwitchHolder(view, this, panelStyle)
                switchHolder.onSwitchChanged = categorySwitchHandler
                switchHolder
            }
            2 -> {
                val view =
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.rn, parent, false)
                // The item view is built in code and inserted at index 0 of the hqr container,
                // ahead of that container's existing children.
                val itemLayout = PanelItemViewFactory.create(view.context, panelStyle)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ViewCreateHook.onViewCreated(itemLayout)
                itemLayout.layoutParams = params
                itemLayout.id = R.id.kpp
                itemLayout.imageView.background =
                    ColorDrawableFactory.create(
                        panelStyle.iconBackgroundStyle,
                        R.color.et,
                        view.context,
                        panelStyle.clipEnabled
                    )
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so panelStyle.textSize is read in dp.
                itemLayout.textView?.setTextSize(1, panelStyle.textSize)
                view.findViewById<ViewGroup>(R.id.hqr)
                    .addView(itemLayout, 0)
                view.findViewById<View>(R.id.kpr).setBackgroundResource(panelStyle.placeholderRes)
                val modeHolder = BeautyModeHolder(view, panelStyle)
                modeHolder.onModeClick = beautyModeHandler
                modeHolder
            }
            3 -> {
                val view =
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.ro, parent, false)
                val itemLayout = PanelItemViewFactory.create(view.context, panelStyle)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ViewCreateHook.onViewCreated(itemLayout)
                itemLayout.layoutParams = params
                itemLayout.id = R.id.kpp
                itemLayout.imageView.background =
                    ColorDrawableFactory.create(
                        panelStyle.iconBackgroundStyle,
                        R.color.et,
                        view.context,
                        panelStyle.clipEnabled
                    )
                itemLayout.imageView.setActualImageResource(R.drawable.by8)
                itemLayout.textView?.setTextSize(1, panelStyle.textSize)
                itemLayout.textView?.text = view.context.resources.getString(0)
                view.findViewById<ViewGroup>(R.id.hqr)
                    .addView(itemLayout, 0)
                val switchHolder = ModeSwitchHolder(view, panelStyle)
                switchHolder.onSwitchClick = switchItemHandler
                switchHolder
            }
            4 -> {
                val view =
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.rp, parent, false)
                val itemLayout = PanelItemViewFactory.create(view.context, panelStyle)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ViewCreateHook.onViewCreated(itemLayout)
                itemLayout.layoutParams = params
                itemLayout.id = R.id.kpp
                itemLayout.imageView.background =
                    ColorDrawableFactory.create(
                        panelStyle.iconBackgroundStyle,
                        R.color.et,
                        view.context,
                        panelStyle.clipEnabled
                    )
                itemLayout.imageView.setActualImageResource(R.drawable.by9)
                itemLayout.textView?.setTextSize(1, panelStyle.textSize)
                itemLayout.textView?.text = view.context.resources.getString(0)
                view.findViewById<ViewGroup>(R.id.hqr)
                    .addView(itemLayout, 0)
                val titleHolder = TitleHolder(view, panelStyle)
                titleHolder.onTitleClick = titleHandler
                titleHolder
            }
            else -> {
                val view =
                    ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), if (panelStyle.labelStyle != 0) panelStyle.labelStyle else R.layout.rn, parent, false)
                val itemLayout = PanelItemViewFactory.create(view.context, panelStyle)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ViewCreateHook.onViewCreated(itemLayout)
                itemLayout.layoutParams = params
                itemLayout.id = R.id.kpp
                itemLayout.textView?.setTextSize(1, panelStyle.textSize)
                view.findViewById<ViewGroup>(R.id.hqr)
                    .addView(itemLayout, 0)
                view.findViewById<View>(R.id.kpr).setBackgroundResource(panelStyle.placeholderRes)
                val effectHolder = EffectHolder(view, panelStyle)
                effectHolder.onEffectClick = effectClickHandler
                effectHolder.onEffectChanged = effectChangeHandler
                effectHolder
            }
        }
        // Any throwable from tagging is swallowed, so creating the holder goes on regardless.
        try {
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.getTag(parent))
        } catch (th: Throwable) {
        }
        // Stores the parent's hash code on the item view.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created item view must not already be attached to a parent.
            if (holder.itemView.parent != null) {
                // If reading the setting throws, the guard is treated as on; the setting itself
                // also defaults to true.
                val openCatchCrash = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true
                }
                if (openCatchCrash) {
                    val canFix = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name).append(" viewType ")
                        .append(viewType)
                    CrashLogger.log(canFix.toString())
                    // Detaches the view from its old parent so the RecyclerView can attach it.
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeChild(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // The exception goes to both reporters, then the holder is still returned as it is.
            ExceptionReporter.report(e)
            ErrorReporter.report(e)
        }
        // Records the class of the most recently created holder.
        CrashContext.lastHolderName = holder::class.java.name
        return holder
    }
}
