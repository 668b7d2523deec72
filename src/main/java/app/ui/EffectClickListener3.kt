/*
 * Dispatches a debounced click to one of thirty actions chosen by kind. Each action casts target
 * to the type it expects, then toggles state, invokes a callback from that object's actions(),
 * logs an event or shows a dialog. The constructors only store kind and target and pick the
 * debounce settings handed to DebouncedClickListener. Because every branch casts target unchecked,
 * a kind paired with a target of another type throws ClassCastException on click. Kinds outside 0
 * to 29 fall through to the base doClick.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM
import com.ss.android.ugc.aweme.publish.detail.EffectPublishOldFuncAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishPkgSizeMonitorAssem
import com.ss.android.ugc.effectmanager.effect.model.FilterReason
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset
import com.ss.android.ugc.gamora.recorder.control.DockBarFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS380S0200000_21

class EffectClickListener3 : DebouncedClickListener {
    // Selects which of the click actions below this listener performs.
    val kind: Int
    /**
     * The object the chosen action works on; its required type depends on kind. For example, kind
     * 19 expects a TemplateFeedItemView and kind 11 a DockBarFragment.
     */
    var target: Any?

    constructor(scene: TemplateGuideScene, kind: Int) : super() {
        this.kind = kind
        this.target = scene
    }

    constructor(feedItemView: TemplateFeedItemView, kind: Int) : super() {
        this.kind = kind
        this.target = feedItemView
    }

    constructor(topBarView: EditorTopBarView, kind: Int) : super() {
        this.kind = kind
        this.target = topBarView
    }

    /**
     * Among the typed overloads only this one changes debounce, to an 800 ms window with
     * single-click enabled; the others use the base defaults.
     */
    constructor(assem: EffectPublishOldFuncAssem, kind: Int) : super(defaultIntervalMs = 800, singleClick = true) {
        this.kind = kind
        this.target = assem
    }

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * This overload differs from the two-argument one only in its debounce: a 300 ms window with
     * single-click enabled.
     */
    constructor(target: Any?, kind: Int, intervalVariant: Int) : super(defaultIntervalMs = 300, singleClick = true) {
        this.kind = kind
        this.target = target
    }

    override fun doClick(view: View) {
        when (kind) {
            0 -> {
                (target as TemplateSearchHistoryAdapter).apply {
                    // notifyDataSetChanged makes the adapter rebind every row against the flipped
                    // expanded value.
                    expanded = !expanded
                    notifyDataSetChanged()
                }
            }
            1 -> {
                (target as SearchInputFragment).let {
                    (it.actions() as EditEffectSearchBoxActions).cancel.invoke()
                }
            }
            // Kinds 2 to 6 all expect an EditorTopBarView and differ only in which
            // EditorTabTopBarAction callback they invoke: edit, template search bar, close, back
            // or template search.
            2 -> {
                (target as EditorTopBarView).let {
                    (it.actions() as EditorTabTopBarAction).onEditClick.invoke()
                }
            }
            3 -> {
                (target as EditorTopBarView).let {
                    (it.actions() as EditorTabTopBarAction).onTemplateSearchBarClick.invoke()
                }
            }
            4 -> {
                (target as EditorTopBarView).let {
                    (it.actions() as EditorTabTopBarAction).onCloseClick.invoke()
                }
            }
            5 -> {
                (target as EditorTopBarView).let {
                    (it.actions() as EditorTabTopBarAction).onBack.invoke()
                }
            }
            6 -> {
                (target as EditorTopBarView).let {
                    (it.actions() as EditorTabTopBarAction).onTemplateSearchClick.invoke()
                }
            }
            7 -> {
                val assem = target as EffectPublishPkgSizeMonitorAssem
                // The event records the effect zip package size from the view model state and the
                // limit from getPkgSize, both as strings. It is sent before reEdit, so the logged
                // sizes are the ones seen at click time.
                MonitorUtils.ev(
                    "ame_publish_pkgexceed_reedit_click",
                    MapUtils.mapOf(
                        arrayOf(
                            "package_size" to (assem.viewModelLazy.value.state as EffectEditState).effectZipPackageSize.toString(),
                            "max_size" to assem.getPkgSize().toString()
                        )
                    )
                )
                ((target as EffectPublishPkgSizeMonitorAssem).viewModelLazy.value as EffectEditVM).reEdit()
            }
            8 -> {
                (target as EffectPublishOldFuncAssem).apply {
                    Logger6.info(
                        EffectLogLevel.INFO,
                        "AmeEffectPublisher",
                        "OldFuncAssem handleSubmit"
                    )
                    // Nothing happens when the assem has no activity. In PUBLISH mode the publish
                    // view model publishes with arguments built from the activity. In EDIT mode a
                    // dialog is shown, its buttons configured with this assem and the activity.
                    // Any other mode matches no branch and the click does nothing.
                    AssemHelper.getActivity(this)?.let {
                        val editMode = effectInitData.mode
                        when (editMode) {
                            EffectMode.PUBLISH -> {
                                publishVm.publish(PublishArgs.fromActivity(it))
                            }
                            EffectMode.EDIT -> {
                                val builder = DialogBuilder(it)
                                builder.setTitle(it.getString(R.string.idn))
                                builder.setMessage(R.string.idm)
                                DialogButtons.configure(builder, AwS380S0200000_21(this, it, 42))
                                DialogWrapper(builder).show()
                            }
                        }
                    }
                }
            }
            9 -> {
                (target as EffectSearchFragment3).let {
                    (it.actions() as SearchFragmentActions).back.invoke()
                }
            }
            10 -> {
                (target as EffectSearchFragment3).clearSearch()
            }
            11 -> {
                val dockBarFragment = target as DockBarFragment
                // resolve may return null. The upload callback is notified only when a
                // RecordLifecycle is found and its callback is non-null, while the dock toggle
                // below runs either way.
                val lifecycle = resolve(dockBarFragment.diContainer, RecordLifecycle::class.java)
                lifecycle?.uploadCallback?.onUploadChanged()

                val newDockState = DockStateHelper.nextDockState(dockBarFragment.actions())
                dockBarFragment.onDockToggle.invoke(newDockState)
            }
            12 -> {
                (target as RecordSceneContext).apply {
                    // Kind 12 computes the next dock state from the scene context's own state,
                    // whereas kind 11 computes it from the fragment's actions().
                    val newDockState = DockStateHelper.nextDockState(sceneState)
                    onToggle.invoke(newDockState)
                }
            }
            13 -> {
                (target as TemplateTabFragment).let {
                    (it.actions() as MultiColTemplateSceneActions).onCloseClick.invoke()
                }
            }
            14 -> {
                (target as TemplateTabFragment).let {
                    (it.actions() as MultiColTemplateSceneActions).onCrossClick.invoke("click_cross")
                }
            }
            15 -> {
                // The shared flag is written before updateMuteState runs, so any read of it there
                // sees the new value. Kind 15 sets it true and reports playing as true; kind 16
                // does the reverse.
                SharedFlagHolder.sharedFlag = true
                (target as TemplateItemViewHolder2).apply {
                    updateMuteState()
                    onPlayStateChanged?.invoke(true)
                }
            }
            16 -> {
                SharedFlagHolder.sharedFlag = false
                (target as TemplateItemViewHolder2).apply {
                    updateMuteState()
                    onPlayStateChanged?.invoke(false)
                }
            }
            17 -> {
                (target as TemplateListView2).apply {
                    loadMoreController.scrollTo(scrollTarget)
                }
            }
            18 -> {
                (target as MultiColTemplateUIComponent).switchToTab("system_back_button")
            }
            19 -> {
                val view = target as TemplateFeedItemView

                // A null videoPlayer ends the click silently. Otherwise a stopped player is
                // resumed with the cover hidden and resumePending cleared, and a playing one is
                // paused with the cover shown and resumePending set.
                val player = view.videoPlayer
                if (player == null) {
                    return
                }
                if (!player.isPlaying) {
                    view.tryResumeVideo(false)
                    ViewVisibility.hide(view.coverView)
                    view.resumePending = false
                } else {
                    view.pauseVideo(false)
                    ViewVisibility.show(view.coverView)
                    view.resumePending = true
                }
            }
            20 -> {
                val view = target as TemplateFeedItemView
                view.favoriteController.favorite(view.asset)
            }
            21 -> {
                val view = target as TemplateFeedItemView
                view.favoriteController.unfavorite(view.asset)
            }
            // Kinds 22 and 23 both open search with false; kind 24 passes true.
            22 -> {
                ((target as TemplateGuideScene).actions() as TemplateGuideActions).onClickSearch.invoke(false)
            }
            23 -> {
                ((target as TemplateGuideScene).actions() as TemplateGuideActions).onClickSearch.invoke(false)
            }
            24 -> {
                ((target as TemplateGuideScene).actions() as TemplateGuideActions).onClickSearch.invoke(true)
            }
            25 -> {
                (target as TemplateGuideScene).let { scene ->
                    val viewPager = scene.viewPager ?: return
                    val currentItem = viewPager.currentItem
                    val currentItemAsset = scene.currentAsset() ?: return

                    val actions = scene.actions() as TemplateGuideActions
                    val filtered: FilteredAsset? = actions.checkFavoriteFiltered.invoke(currentItemAsset)
                    if (filtered != null) {
                        val filterReason: FilterReason? = filtered.filter_reason
                        if (filterReason != null) {
                            scene.showToast(filterReason.filter_reason)
                        }
                        return
                    }
                    actions.onItemClick.invoke(currentItemAsset, currentItem)
                }
            }
            26 -> {
                (target as TemplateGuideScene).reload()
            }
            27 -> {
                ((target as TemplateGuideScene).actions() as TemplateGuideActions).onExit.invoke()
            }
            28 -> {
                ((target as TemplateGuideScene).actions() as TemplateGuideActions).onRetry.invoke()
            }
            29 -> {
                val view = target as TemplateFeedItemView

                // Unlike kind 19, this reads playerManager and treats a null manager as not
                // playing. So it tries to resume rather than returning.
                val player = view.playerManager
                if (player?.isPlaying == true) {
                    view.pauseVideo(false)
                    ViewVisibility.show(view.coverView)
                    view.resumePending = true
                } else {
                    view.tryResumeVideo(false)
                    ViewVisibility.hide(view.coverView)
                    view.resumePending = false
                }
            }
            else -> super.doClick(view)
        }
    }
}
