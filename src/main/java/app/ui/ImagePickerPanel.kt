/*
 * Drives a horizontal media tray for picture-upload stickers. A RecyclerView is fed through
 * MediaTrayAdapter, and the confirm target is the expanded view when folded and the title view
 * otherwise; the panel also has an expand button and an optional footer. Callers push data in
 * through setItems, addItem and setSelectedItems, while bindState and onHidden show or hide
 * rootView and swap between collapsed and expanded layouts. Two flags carry state between calls:
 * needsReset makes visible bindState calls in folded mode alternate between arming and expanding,
 * and isUnfolded records an open folder picker. The rule that dims the confirm target to 0.4 alpha
 * while fewer than minCount items are selected is repeated in bindState, clearItems and
 * setSelectedItems.
 */
package app.ui

import Y.PanelClickListener
import Y.PanelRunnable
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.sticker.ab.ChangeImagePickerUIExperiment
import com.ss.android.ugc.aweme.sticker.ab.EffectUploadPickerFolderUIExperiment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Image picker tray panel for upload-picture stickers.
 *
 * Shows a horizontal RecyclerView of media items with a confirm view, an optional
 * expand button and a folder picker that is shown either in a [ComposeView] or
 * through a coroutine-driven transition, depending on the experiments.
 */
class ImagePickerPanel(
    private val rootView: View,
    private val collapsedView: View? = null,
    private val titleView: View? = null,
    private val folded: Boolean = false,
    private val foldedView: View? = null,
    private val expandedView: View? = null,
    private val extraView: View? = null,
    private val overlayView: View? = null,
    private val groupContainer: ViewGroup? = null,
    private val emptyStateProvider: (() -> Boolean)? = null,
    private val relayoutCheck: (() -> Boolean)? = null,
    private val activity: HostActivity,
    private val eventListener: ImagePickerEventListener?,
    private val dataSource: MediaSelectionCallback,
    private val resultCallback: ((Boolean) -> Unit)? = null,
    private val pickerType: MediaKind = MediaKind.PHOTO,
    private val composeView: ComposeView,
    private val parentHost: PanelStateInfo? = null,
    private val onFoldedCallback: (() -> Unit)? = null,
    private val statsReporter: ImagePickerStatsReporter? = null,
    private val stickerLoader: StickerClickListener? = null
) : ImagePickerPanelOperations {

    // --- Mutable panel state ---
    private var effectState: MediaConfig? = null
    /**
     * A val fixed at construction; bindState sets the footer's visibility from it, so the footer
     * only shows when this is true.
     */
    val showEmptyFooter: Boolean = false
    private var currentEffect: Effect? = null
    /**
     * Set by a visible bindState in folded mode and cleared by applyCollapsedLayout or by the next
     * such bindState; while it is set, onAttach posts PanelRunnable with code 154 to the
     * RecyclerView.
     */
    private var needsReset = false
    /**
     * True from foldFolderPicker until unfoldFolderPicker or closeFolderPicker; while it is true
     * and the change-UI experiment is on, bindState leaves rootView as it is instead of making it
     * visible.
     */
    private var isUnfolded = false

    // --- Views ---
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.lwf)
    /**
     * Filled by setItems with a converted copy of the incoming items, but only when the
     * folder-picker experiment is on.
     */
    private var selectedMedia: ArrayList<StickerMediaItem> = ArrayList()
    private var mediaItems: ArrayList<EffectCategory3> = ArrayList()
    /**
     * Every list mutation in this class goes through adapter.items cast to ArrayList, so the
     * adapter must expose that concrete type or the casts throw ClassCastException.
     */
    private val adapter: MediaTrayAdapter =
        MediaTrayAdapter(activity, false, { eventListener?.onItemClick() }, PanelItemCallback(this, 3)).also {
            it.selectionCallback = dataSource
            it.stickerLoader = stickerLoader
        }
    private val dialog: ContentViewDialog = ContentViewDialog(activity)
    /**
     * Starts true, becomes false when showDialog actually shows the dialog, and becomes true again
     * in onDestroy.
     */
    private var dialogDismissed = true
    private val contentView: View
    private val collapseTitle: View
    private val expandButton: View
    private val footerView: View?

    init {
        // The scroll listener reads the layout manager through a shared reference.
        val layoutManagerRef = ObjectRef<LinearLayoutManager>()
        // Orientation 0 is horizontal and reverseLayout is false, so items run left to right.
        val manager = LinearLayoutManager(recyclerView.context, 0, false)
        layoutManagerRef.element = manager
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as TrayItemAnimator).changeAnimationsEnabled = false
        recyclerView.addItemDecoration(TrayItemDecoration())
        recyclerView.addOnChildAttachStateChangeListener(TrayChildAttachListener(recyclerView, this))
        if (TrayScrollExperiment.isEnabled()) {
            // The listener gets the holder filled just above, so it reads the same manager that is
            // attached to the RecyclerView.
            recyclerView.addOnScrollListener(TrayScrollListener(layoutManagerRef, 7))
        }
        contentView = rootView.findViewById(R.id.lfz)
        rootView.findViewById<View>(R.id.wz7)
        // Codes 123, 124 and 125 let the one PanelClickListener class tell apart clicks on the
        // content view, the expand button and the footer.
        ViewHelper.setClickListener(PanelClickListener(this, 123), contentView)
        collapseTitle = rootView.findViewById(R.id.ldc)
        ClickHelper.setOnClick(collapseTitle) { eventListener?.onAlbumClick() }
        expandButton = rootView.findViewById(R.id.l34)
        ViewHelper.setClickListener(PanelClickListener(this, 124), expandButton)
        // The footer may be absent from the layout, hence the nullable field and the guarded
        // listener below.
        footerView = rootView.findViewById(R.id.kwo)
        footerView?.let { ViewHelper.setClickListener(PanelClickListener(this, 125), it) }
        // The panel starts hidden, and bindState is what makes it visible.
        setGroupVisibility(false)
        val activeView = getActiveView()
        if (activeView != null) {
            // In folded mode the collapsed layout is applied first, which also clears needsReset;
            // in either mode the active view is hidden until bindState runs.
            if (folded) {
                applyCollapsedLayout()
            }
            ViewHelper.setVisibility(View.GONE, activeView)
        }
    }

    // Replaces the tray items; keeps a copy of the list for the folder picker when that experiment is on.
    override fun setItems(items: List<StickerMediaItem>) {
        // An empty list returns early, leaving the previous tray items, the adapter state and
        // selectedMedia unchanged.
        if (items.isEmpty()) return
        if (EffectUploadPickerFolderUIExperiment.isEnabled()) {
            // A null conversion result keeps the previous copy.
            MediaListSerializer.toArrayList(items)?.let { selectedMedia = it }
        }
        (adapter.items as ArrayList<StickerMediaItem>).clear()
        (adapter.items as ArrayList<StickerMediaItem>).addAll(items)
        adapter.refresh()
        adapter.notifyDataSetChanged()
    }

    // Current selected items for reuse after folding/unfolding.
    override fun getItems(): List<EffectCategory3> =
        adapter.getSelectedItemsList()

    /**
     * Order matters here: the state goes to the adapter first, then visibility, the toolbar
     * animation, the layout variant, the confirm alpha, the footer, the icon and the expand
     * button, and finally the callbacks. With effectState null or not visible, the panel is still
     * shown, but a folded layout collapses and the title is hidden.
     */
    override fun bindState(isFolding: Boolean, effectState: MediaConfig?, effectName: String?) {
        this.effectState = effectState
        adapter.effectState = effectState
        // This reads the effect last passed to setEffect, so setEffect must run before bindState
        // for the adapter to see that effect.
        adapter.expectedEffect = currentEffect

        if (ChangeImagePickerUIExperiment.isEnabled()) {
            if (!isUnfolded) {
                setGroupVisibility(true)
            }
        } else {
            setGroupVisibility(true)
        }

        // The toolbar animation runs only when relayoutCheck exists and returns true and the
        // container's parent is a RelativeLayout.
        if (relayoutCheck?.invoke() == true) {
            val parent = groupContainer?.parent
            if (parent is RelativeLayout) {
                ToolbarAnimations.animateToolbarIn(activity, parent)
            }
        }

        if (effectState != null && effectState.visible) {
            if (folded) {
                // Alternates between expanding the layout and arming the next expansion.
                if (needsReset) {
                    applyExpandedLayout()
                    needsReset = false
                } else {
                    needsReset = true
                }
            } else {
                titleView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                collapsedView?.let { ViewHelper.setVisibility(View.GONE, it) }
            }
            getActiveView()?.let {
                // Example: with minCount 3, two selected items give alpha 0.4, while three or more
                // give 1.0.
                ViewHelper.setAlpha(it, if (adapter.getItemCnt() >= effectState.minCount) 1.0f else 0.4f)
            }
        } else {
            if (folded) {
                applyCollapsedLayout()
            } else {
                titleView?.let { ViewHelper.setVisibility(View.GONE, it) }
                // collapsedView is made visible only when emptyStateProvider exists and returns
                // true; otherwise its visibility is left as it was.
                if (emptyStateProvider?.invoke() == true) {
                    collapsedView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                }
            }
        }

        footerView?.let { ViewHelper.setVisibility(if (showEmptyFooter) View.VISIBLE else View.GONE, it) }

        // rootView must contain R.id.txb as a TuxIconView for the icon calls below.
        val icon = rootView.findViewById<TuxIconView>(R.id.txb)
        if (ChangeImagePickerUIExperiment.isEnabled()) {
            icon.setTuxIcon(
                IconDrawableBuilder().apply {
                    this.resId = R.raw.icon_image_alt_1_fill
                    this.tint = Color.WHITE
                    // The experiment branch uses a 28 dp filled image icon and also sets
                    // collapseTitle's background; the default branch uses a 24 dp icon and leaves
                    // that background as it is.
                    width = DimenUtils3.toPx(DpConverter.toPx(28))
                    height = DimenUtils3.toPx(DpConverter.toPx(28))
                }
            )
            collapseTitle.setBackgroundResource(R.drawable.d_n)
        } else {
            icon.setTuxIcon(
                IconDrawableBuilder().apply {
                    this.resId = R.drawable.c68
                    this.tint = Color.WHITE
                    width = DimenUtils3.toPx(DpConverter.toPx(24))
                    height = DimenUtils3.toPx(DpConverter.toPx(24))
                }
            )
        }

        // When the config has no expandButtonVisible value, the button keeps its previous
        // visibility and no event is sent; onEffectSelected fires only while isFolding is true.
        effectState?.expandButtonVisible?.let { visible ->
            if (isFolding) {
                eventListener?.onEffectSelected(effectName, visible)
            }
            ViewHelper.setVisibility(if (!visible) View.GONE else View.VISIBLE, expandButton)
        }

        // resultCallback gets true here and false from onHidden, so it reports whether the panel
        // was shown or hidden.
        resultCallback?.invoke(true)
        eventListener?.let {
            currentEffect?.effect_id
            it.onClose()
        }
    }

    // Hide the panel after an item has been chosen or the tray closes.
    override fun onHidden() {
        // Mirrors the not-visible branch of bindState, with the same layout reset and title and
        // collapsed-view handling, but here rootView is hidden instead of shown.
        setGroupVisibility(false)

        if (folded) {
            applyCollapsedLayout()
        } else {
            titleView?.let { ViewHelper.setVisibility(View.GONE, it) }
            if (emptyStateProvider?.invoke() == true) {
                collapsedView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
            }
        }

        resultCallback?.invoke(false)
    }

    override fun onSelectionChanged(selectedId: String) {
        // Selection events are dropped while rootView is not visible; the flag passed along tells
        // whether the expand button is currently showing.
        if (rootView.visibility == View.VISIBLE) {
            eventListener?.onEffectSelected(selectedId, expandButton.visibility == View.VISIBLE)
        }
    }

    override fun addItem(item: StickerMediaItem) {
        (adapter.items as ArrayList<StickerMediaItem>).add(item)
        // Only the newly appended last position is notified, so the rest of the tray is not
        // rebound.
        adapter.notifyItemInserted(adapter.itemCount - 1)
    }

    override fun onPause() {}

    override fun refreshSelection() = adapter.refreshSelection()

    // Clear the currently highlighted (focused) item without touching selection.
    override fun clearHighlight() {
        adapter.highlightedItem = null
        // A position of -1 means nothing is highlighted, so no rebind is requested; the position
        // is set back to -1 in every case.
        val position = adapter.highlightedPosition
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
        adapter.highlightedPosition = -1
    }

    override fun getRootView(): View = rootView
    override fun getTitleView(): TextView? = titleView as? TextView

    override fun isShowing(): Boolean = false
    /**
     * Counts the raw tray items, not adapter.getItemCnt, which is the count the alpha checks
     * compare with minCount.
     */
    override fun getItemCount(): Int = (adapter.items as ArrayList<StickerMediaItem>).size

    /** Returns the currently visible container layer (title vs expanded). */
    fun getActiveView(): View? = if (folded) expandedView else titleView

    // Swap to the collapsed-layout variant of the bottom tray.
    fun applyCollapsedLayout() {
        getActiveView()?.let { ViewHelper.setVisibility(View.GONE, it) }
        overlayView?.let { ViewHelper.setVisibility(View.GONE, it) }
        rootView.setBackgroundResource(R.drawable.abj)
        val params = groupContainer?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.rightMargin = 0
        groupContainer?.let { ViewHelper.setLayoutParams(params, it) }
        // Clearing needsReset means the next visible bindState in folded mode only arms the flag
        // again instead of expanding.
        needsReset = false
    }

    // Swap to the expanded-layout variant of the bottom tray.
    fun applyExpandedLayout() {
        getActiveView()?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
        overlayView?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
        rootView.setBackgroundResource(R.drawable.abk)
        val params = groupContainer?.layoutParams as? ViewGroup.MarginLayoutParams
        // Adds a 50 dp right margin, converted to pixels for this activity, which
        // applyCollapsedLayout sets back to 0; unlike the collapsed variant, this method leaves
        // needsReset as it is.
        params?.rightMargin = DensityUtils3.toPx(50f, activity).toInt()
        groupContainer?.let { ViewHelper.setLayoutParams(params, it) }
    }

    // Scroll to the item with the given id, or to the start if none matches.
    fun scrollToEffect(effectId: String) {
        val view = recyclerView
        val size = (adapter.items as ArrayList<StickerMediaItem>).size
        var index = 0
        // A linear search for the first matching id. Example: with ids [a, b, c] and effectId c,
        // the tray scrolls to 2; an unknown id or an empty list scrolls to 0.
        for (i in 0 until size) {
            if (effectId == ListProtector.get(adapter.items, i).id) {
                index = i
                break
            }
        }
        view.scrollToPosition(index)
    }

    override fun scrollToItem(item: String?, applyFilter: Boolean) {
        // selectByName returns an index or -1, and it is called whether or not applyFilter is set;
        // scrolling happens only when applyFilter is true and a match was found.
        val index = adapter.selectByName(item)
        if (applyFilter && index != -1) {
            recyclerView.layoutManager?.scrollToPosition(index)
        }
    }

    override fun clearData() {
        adapter.clearData()
        adapter.notifyDataSetChanged()
    }

    // Clear the tray's selection state with a visual dim cue.
    override fun clearItems() {
        // Unlike setSelectedItems, nothing is added after startSelect, and the confirm target is
        // dimmed to 0.4 without checking minCount.
        adapter.startSelect()
        adapter.notifyDataSetChanged()
        getActiveView()?.let { ViewHelper.setAlpha(it, 0.4f) }
    }

    override fun setSelectedItems(items: List<EffectCategory3>) {
        adapter.startSelect()
        adapter.addSelectedItems(items)
        adapter.notifyDataSetChanged()
        val count = adapter.getItemCnt()
        // Without an effectState the minimum is 0, so any count, including zero, gives full alpha.
        if (count >= (effectState?.minCount ?: 0)) {
            getActiveView()?.let { ViewHelper.setAlpha(it, 1.0f) }
        } else {
            getActiveView()?.let { ViewHelper.setAlpha(it, 0.4f) }
        }
    }

    override fun setAdapterFlag(isLoading: Boolean) {
        adapter.isFrom = isLoading
    }

    override fun setEffect(effect: Effect?, disableConfirm: Boolean) {
        currentEffect = effect
        // Here the effect's type check and parameters are written to the shared ImagePickerUiState
        // object; a null effect skips this step but still replaces currentEffect.
        if (ChangeImagePickerUIExperiment.isEnabled() && effect != null) {
            ImagePickerUiState.effectFlag = !EffectTypeChecker.matches(effect)
            ImagePickerUiState.effectParams = EffectParamReader.read(effect)
        }
        // disableConfirm removes the active view's click listener and returns; otherwise a
        // ConfirmClickListener bound to this effect replaces any previous one.
        if (disableConfirm) {
            getActiveView()?.let { ViewHelper.setClickListener(null, it) }
            return
        }
        getActiveView()?.let { ViewHelper.setClickListener(ConfirmClickListener(it, this, effect), it) }
    }

    override fun onAttach() {
        adapter.refresh()
        if (needsReset) {
            // Posting to the RecyclerView defers the action to the view's message queue instead of
            // running it inside onAttach.
            HandlerHook.viewPost(recyclerView, PanelRunnable(this, 154))
        }
    }

    private fun setGroupVisibility(isVisible: Boolean) {
        ViewHelper.setVisibility(if (isVisible) View.VISIBLE else View.GONE, rootView)
    }

    override fun scheduleShowDialog(handler: Handler?) {
        // Nothing is scheduled without a handler, while the activity is finishing, or while the
        // dialog is already showing; otherwise PanelRunnable with code 155 is posted after 300 ms.
        if (handler != null && !activity.isFinishing) {
            if (dialog.isShowing) {
                return
            }
            ViewHelper.postDelayed(300L, handler, PanelRunnable(this, 155))
        }
    }

    override fun showDialog() {
        // Nothing is shown for a finishing activity, and a dialog that is already showing is left
        // alone, so repeated calls show it at most once.
        if (activity.isFinishing) {
            return
        }
        if (!dialog.isShowing) {
            ViewHelper.showDialog(dialog)
            dialogDismissed = false
        }
    }

    override fun onDestroy() {
        dialogDismissed = true
        dialog.dismiss()
        DialogHelper2.dismissSafely(dialog)
    }

    // Opens the folder picker: a ComposeView overlay for non-photo pickers, a coroutine transition otherwise.
    override fun foldFolderPicker() {
        // Every step depends on the folder-picker experiment, so with it off this call does
        // nothing.
        if (EffectUploadPickerFolderUIExperiment.isEnabled()) {
            FolderEventLogger.logFolderState(currentEffect, pickerType, eventListener, statsReporter, "folded")
            onFoldedCallback?.invoke()
            getActiveView()?.let { ViewHelper.setVisibility(View.GONE, it) }
            parentHost?.setFolderMode(true)
            isUnfolded = true
            // Non-photo pickers hide the tray and show FolderPickerScreen in composeView,
            // cancelling any running animation on it before setting alpha to 1; photo pickers run
            // the fold transition instead.
            if (pickerType != MediaKind.PHOTO) {
                ViewHelper.setVisibility(View.GONE, rootView)
                composeView.setContent { FolderPickerScreen(this@ImagePickerPanel) }
                ViewHelper.updateVisibility(composeView, View.VISIBLE)
                val overlay: View = composeView
                ViewAnimationHelper.cancelAnimation(overlay)
                overlay.alpha = 1.0f
                return
            }
            // The photo-picker fold transition runs as a coroutine on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                FolderPickerTransitions.fold(this@ImagePickerPanel)
            }
        }
    }

    override fun unfoldFolderPicker() {
        // Needs the folder picker to be open, so a second call with no fold in between does
        // nothing; the logger's state is reset to its initial value before the unfold transition
        // starts.
        if (EffectUploadPickerFolderUIExperiment.isEnabled() && isUnfolded) {
            FolderEventLogger.logFolderState(currentEffect, pickerType, eventListener, statsReporter, "unfolded")
            FolderEventLogger.currentState = FolderEventLogger.initialState
            isUnfolded = false
            CoroutineScope(Dispatchers.Main).launch {
                FolderPickerTransitions.unfold(this@ImagePickerPanel)
            }
        }
    }

    override fun closeFolderPicker() {
        // Depends on the change-UI experiment rather than the folder experiment used by fold and
        // unfold; it logs and resets state like unfoldFolderPicker but hides composeView directly
        // instead of running a transition.
        if (ChangeImagePickerUIExperiment.isEnabled()) {
            FolderEventLogger.logFolderState(currentEffect, pickerType, eventListener, statsReporter, "unfolded")
            FolderEventLogger.currentState = FolderEventLogger.initialState
            isUnfolded = false
            ViewHelper.updateVisibility(composeView, View.GONE)
        }
    }
}
