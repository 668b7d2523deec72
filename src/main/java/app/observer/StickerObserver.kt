/*
 * Handles LiveData emissions for sticker and effect panels; kind picks one of eight handlers, and
 * captured0 to captured2 carry the objects that handler casts at run time. Fetch handlers unwrap
 * FetchResult7.data, return while it is null, then unsubscribe themselves so their work runs once.
 * Kinds 3 and 7 chain two loads: a non-empty category key in panel info makes them stop watching
 * panel info and attach a new kind 2 or kind 6 observer to that category's effects. Kind 4 records
 * an effect selection, and kind 5 turns an Int status into banners, dialogs and analytics events.
 */
package app.observer

import app.ui.CoroutineScopeFactory2
import app.ui.EventParams7
import app.ui.SearchStickerTrendingCoroutine
import app.ui.EntranceState
import app.ui.DialogHelper
import app.ui.CoroutineDispatchers
import app.ui.ViewUtils5
import app.ui.FeatureFlags117
import app.ui.EffectRepository9
import app.ui.EffectCarouselHelper
import app.ui.StickerController2
import app.ui.CarouselAnalytics
import app.ui.StickerRepository5
import app.ui.FetchResult7
import app.ui.RecordPanelPresenter
import app.ui.EventValue
import app.ui.CoroutineLauncher6
import app.ui.ListUtils17
import app.ui.DraweeImageView
import app.ui.TaskExecutor9

import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import com.ss.android.ugc.tiktok.lite.R

import app.effect.panel.endScale
import app.effect.panel.PanelButtonController

import java.util.concurrent.ExecutorService

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS232S0300000_21
import kotlin.jvm.internal.AwS400S0200000_6
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Shared LiveData observer; [kind] selects which handler runs.
 */
open class StickerObserver(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * Values of kind outside 0 to 7 are silently ignored, so the constructor argument must match
     * the intended handler.
     */
    final override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> onChanged0(p0)
            1 -> onChanged1(p0)
            2 -> onChanged2(p0)
            3 -> onChanged3(p0)
            4 -> onChanged4(p0)
            5 -> onChanged5(p0)
            6 -> onChanged6(p0)
            7 -> onChanged7(p0)
        }
    }

    fun onChanged0(p0: Any?) {
        val panelInfoModel = (p0 as FetchResult7).data as PanelInfoModel? ?: return
        val effectRepository9 = captured0 as EffectRepository9
        val recordPanelPresenter = captured1 as RecordPanelPresenter
        val stickerRepository5 = captured2 as StickerRepository5
        val categoryEffectModel = panelInfoModel.categoryEffectModel
        // The key is taken from the panel's own category model when that key is non-empty.
        // Otherwise the repository's first category supplies it. For example, an empty key ""
        // falls through to the first category's key.
        val currentKey = categoryEffectModel?.categoryKey
        val categoryKey: String?
        if (categoryEffectModel != null && currentKey != null && currentKey.length != 0) {
            val panelCategoryModel = panelInfoModel.categoryEffectModel ?: return
            categoryKey = panelCategoryModel.categoryKey
        } else {
            // With no first category, the handler returns while still registered, so a later
            // emission can try again.
            val firstCategory: EffectCategoryModel = ListUtils17.firstCategory(effectRepository9.categoryList()) ?: return
            categoryKey = firstCategory.key
        }
        // A null key leaves the observer attached and opens nothing.
        if (categoryKey != null) {
            // This removal works only if the call returns the same LiveData this observer was
            // registered on, because it is keyed by the same arguments.
            effectRepository9.panelInfo(null, true, true, false).removeObserver(this)
            recordPanelPresenter.openCategory(stickerRepository5, effectRepository9, categoryKey)
        }
    }

    fun onChanged1(p0: Any?) {
        val data = (p0 as FetchResult7).data as CategoryEffectModel? ?: return
        val logicComponent = captured0 as RecordStickerLogicComponent
        val categoryEffectModel = captured1 as CategoryEffectModel
        val effectRepository9 = captured2 as EffectRepository9
        // The session id comes from the captured category model, not from the fetched data. The
        // removal below uses that same captured key.
        logicComponent.sessionId = categoryEffectModel.categoryKey
        if (FeatureFlags117.isEnabled()) {
            logicComponent.updateEffectsAsync(data.effects)
        }
        effectRepository9.categoryEffects(categoryEffectModel.categoryKey, null, true, false).removeObserver(this)
        // The displayed list is the fetched effects after filterEffectsForDisplay with argument 5.
        // The first raw effect is then selected, so an empty fetch updates the list but selects
        // nothing.
        logicComponent.displayedEffects.update(logicComponent.filterEffectsForDisplay(data.effects, 5))
        if (!data.effects.isEmpty()) {
            logicComponent.selectEffect3(ListProtector.get(data.effects, 0))
        }
    }

    fun onChanged2(p0: Any?) {
        val categoryEffectModel = (p0 as FetchResult7).data as CategoryEffectModel? ?: return
        val stickerController = captured0 as StickerController2
        val sourceCategoryModel = captured1 as CategoryEffectModel
        val searchStickerViewModel = captured2 as SearchStickerViewModel
        // The observer detaches before the coroutine starts, so a later emission of the same
        // category cannot launch a second search job.
        stickerController.stickerDataSource().effectRepository().categoryEffects(sourceCategoryModel.categoryKey, null, true, false).removeObserver(this)
        // The trending work runs in a scope built on the background dispatcher, taking the fetched
        // category effects and the search view model.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.backgroundDispatcher), null, null, SearchStickerTrendingCoroutine(categoryEffectModel, searchStickerViewModel, null), 3)
    }

    fun onChanged3(p0: Any?) {
        val panelInfoModel = (p0 as FetchResult7).data as PanelInfoModel? ?: return
        val stickerController = captured0 as StickerController2
        val lifecycleOwner = captured1 as LifecycleOwner
        val searchStickerViewModel = captured2 as SearchStickerViewModel
        val categoryEffectModel = panelInfoModel.categoryEffectModel ?: return
        val categoryKey = categoryEffectModel.categoryKey
        // A missing or empty key returns before unsubscribing, so this observer waits for a later
        // panel-info emission that carries a usable key.
        if (categoryKey == null || categoryKey.length == 0) {
            return
        }
        stickerController.stickerDataSource().effectRepository().panelInfo(null, true, true, false).removeObserver(this)
        // The kind 2 observer gets the controller, this category model and the search view model.
        // Its lifetime follows lifecycleOwner.
        stickerController.stickerDataSource().effectRepository().categoryEffects(categoryEffectModel.categoryKey, null, true, false)
            .observe(lifecycleOwner, StickerObserver(stickerController, categoryEffectModel, searchStickerViewModel, 2))
    }

    fun onChanged4(p0: Any?) {
        val entranceState = (p0 as EventValue).content() as EntranceState? ?: return
        val panel = captured0 as endScale
        // The selection fields are written before the branch, so the panel keeps the chosen effect
        // on both paths.
        panel.effectSelected = true
        val effect: Effect = entranceState.effect
        panel.selectedIsMusic = entranceState.isMusic
        panel.selectedEffectId = effect.effectId
        panel.selectedEffect = effect
        // When allowFirst is false, the cover and icon views are bound to the effect and the
        // button states are left untouched. When it is true, only the button controller, if
        // present, is updated.
        if (!entranceState.allowFirst) {
            panel.bindCover(captured1 as DraweeImageView, effect)
            (captured0 as endScale).bindIcon(captured2 as TuxIconView, effect)
            return
        }
        val buttonController: PanelButtonController? = panel.buttonController
        if (buttonController != null) {
            buttonController.setButtonStates(true, false)
        }
    }

    fun onChanged5(p0: Any?) {
        val num = p0 as Int?
        val dialogAttr: Int? = R.attr.z2
        // Status 3 shows the header, hides the list and logs a block event on every emission. The
        // dialog appears only once, because markShown(3) runs before it and hasShown(3) stops
        // later emissions.
        if (num != null && num == 3) {
            val fragment = captured0 as EffectTemplateCategoryFragment
            val headerView: View? = fragment.headerView
            ViewUtils5.applyVisibility(0, headerView)
            val recyclerView: RecyclerView? = fragment.recyclerView
            ViewUtils5.setVisibility(recyclerView, 8)
            val blockParams = EventParams7()
            fragment.addCommonParams(blockParams)
            CarouselAnalytics.logEvent("show_create_action_block", blockParams.params)
            // Example: a first emission of 3 finds hasShown false, marks 3, and shows the dialog.
            // A second emission of 3 repeats the layout and the log, then returns here.
            if (fragment.banStatusViewModel().banStatus.hasShown(3)) {
                return
            }
            fragment.banStatusViewModel().banStatus.markShown(num)
            // The dialog action wraps the captured Function1 with this status and the fragment.
            // Status 2 builds its own action the same way.
            DialogHelper.create(fragment.requireContext(), fragment.requireContext().getString(R.string.kud), fragment.requireContext().getString(R.string.kuc), fragment.requireContext().getString(R.string.kuh), AwS232S0300000_21(captured2 as Function1<*, *>, num, fragment, 43), 3, R.raw.icon_exclamation_mark_circle, dialogAttr).show()
            val popupParams = EventParams7()
            fragment.addCommonParams(popupParams)
            CarouselAnalytics.logEvent("show_creation_action_revoked_pop_up", popupParams.params)
            return
        } else if (num != null && num == 2) {
            val fragment = captured0 as EffectTemplateCategoryFragment
            fragment.showFollowGuidelinesBanner(captured1 as ViewGroup, fragment.requireContext().getString(R.string.kug), null)
            val bannerParams = EventParams7()
            fragment.addCommonParams(bannerParams)
            CarouselAnalytics.logEvent("show_follow_guidelines_banner", bannerParams.params)
            if (fragment.banStatusViewModel().banStatus.hasShown(2)) {
                return
            }
            fragment.banStatusViewModel().banStatus.markShown(num)
            DialogHelper.create(fragment.requireContext(), fragment.requireContext().getString(R.string.kub), fragment.requireContext().getString(R.string.kua), fragment.requireContext().getString(R.string.kuh), AwS232S0300000_21(captured2 as Function1<*, *>, num, fragment, 44), 2, R.raw.icon_exclamation_mark_triangle, dialogAttr).show()
            val popupParams = EventParams7()
            fragment.addCommonParams(popupParams)
            CarouselAnalytics.logEvent("show_avoid_losing_access_popup", popupParams.params)
            return
        } else if (num != null && num == 1 && (captured0 as EffectTemplateCategoryFragment).banStatusViewModel().banStatus.currentStatus() == 3) {
            val fragment = captured0 as EffectTemplateCategoryFragment
            // Unlike status 2, this banner receives an action built from the fragment and the
            // status.
            fragment.showFollowGuidelinesBanner(captured1 as ViewGroup, fragment.requireContext().getString(R.string.kug), AwS400S0200000_6(fragment, num, 41))
            // Display of this dialog depends on the hasShown check with key 990, and this branch
            // records no shown state itself.
            if (fragment.banStatusViewModel().banStatus.hasShown(990)) {
                return
            }
            // This dialog passes null where the other two pass the theme attribute.
            DialogHelper.create(fragment.requireContext(), fragment.requireContext().getString(R.string.a65), fragment.requireContext().getString(R.string.a64), fragment.requireContext().getString(R.string.kuh), AwS583S0100000_21(fragment, 656), 1, R.raw.icon_file_tick, null).show()
            val popupParams = EventParams7()
            fragment.addCommonParams(popupParams)
            CarouselAnalytics.logEvent("show_access_regained_pop_up", popupParams.params)
        }
    }

    fun onChanged6(p0: Any?) {
        val data = (p0 as FetchResult7).data as CategoryEffectModel? ?: return
        val categoryEffectModel = captured0 as CategoryEffectModel
        val effectRepository9 = captured1 as EffectRepository9
        val stickerController = captured2 as StickerController2
        // The key read here is discarded; the removal below reads it again.
        categoryEffectModel.categoryKey
        if (FeatureFlags117.isEnabled()) {
            val effects = data.effects
            val effectsTask = AwS534S0100000_7(effects, 782)
            val executor: ExecutorService = TaskExecutor9.backgroundExecutor
            // Moves the task off the main thread; elsewhere it runs in place
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // The effects task is wrapped in a callable and handed to the background executor.
                TaskExecutor9.call(LambdaCallable(effectsTask, 35), executor, null)
            } else {
                effectsTask.invoke()
            }
        }
        // The observer unsubscribes after any flagged background work has started, but before the
        // selection below.
        effectRepository9.categoryEffects(categoryEffectModel.categoryKey, null, true, false).removeObserver(this)
        if (!data.effects.isEmpty()) {
            // Only the first fetched effect is selected, through the carousel helper and the
            // captured controller.
            EffectCarouselHelper.selectEffect(stickerController, ListProtector.get(data.effects, 0))
        }
    }

    fun onChanged7(p0: Any?) {
        val panelInfoModel = (p0 as FetchResult7).data as PanelInfoModel? ?: return
        val effectRepository9 = captured0 as EffectRepository9
        val stickerController = captured1 as StickerController2
        val lifecycleOwner = captured2 as LifecycleOwner
        val categoryEffectModel = panelInfoModel.categoryEffectModel ?: return
        val categoryKey = categoryEffectModel.categoryKey
        // As in kind 3, an unusable key keeps this observer registered on panel info until a later
        // emission supplies one.
        if (categoryKey == null || categoryKey.length == 0) {
            return
        }
        effectRepository9.panelInfo(null, true, true, false).removeObserver(this)
        // The kind 6 observer gets the category model, the repository and the controller, in the
        // order its handler casts them.
        effectRepository9.categoryEffects(categoryEffectModel.categoryKey, null, true, false)
            .observe(lifecycleOwner, StickerObserver(categoryEffectModel, effectRepository9, stickerController, 6))
    }
}
