/*
 * Runs queued groups of view animations one group at a time over a root ViewGroup, keeping two
 * lists: every view it has created, found by geniusId, and the subset currently in play.
 * tryStartNextAnimations polls the queue into startAnimationGroup. That method either applies
 * models directly or combines per-view animation observables built by GeniusStartConsumer. Success
 * or error lands in animationFinish, and onAnimationGroupEnd prunes stale views and polls the next
 * group. Immediate groups run beside the queue and never advance it, while each queued group is
 * guarded by a timeout that clears everything.
 */
package app.ui

import android.view.ViewGroup
import androidx.core.view.children
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestShowdownShowAnimationMaximumExecutionTimeSetting
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

open class GeniusSequencer(
    val rootView: ViewGroup?,
    val geniusLayer: GeniusLayer,
    val viewFactory: GeniusViewFactory,
) {
    /**
     * Holds the watchdog limit maxExecutionTime, which is read from the setting once when this
     * object initializes, so later changes to the setting are not picked up; startAnimationGroup
     * treats it as milliseconds.
     */
    companion object {
        const val ZERO_INDEX = 0
        //播放超时时间（ms）
        val maxExecutionTime: Long =
            MultiGuestShowdownShowAnimationMaximumExecutionTimeSetting.value

        /**
         * Declared on a nullable receiver so startAnimationGroup can call it on a group before its
         * null check.
         */
        @JvmStatic
        fun AnimationGroup?.isLogEnabled() = this?.isImmediate.isNotTrue()
    }

    /**
     * 需要播放的动画队列
     */
    val animationQueue: Queue<AnimationGroup> = LinkedList()
    /**
     * Every view created through createGeniusView, looked up by geniusId; a view can sit here
     * without being in animatingViews until runWhenAdded adds it.
     */
    val geniusViews: MutableList<GeniusView<GeniusModel>> = mutableListOf()
    /**
     * Views currently in play, filled only by runWhenAdded; clearStaleGeniuses and the removal
     * methods pause views and drop them from here.
     */
    val animatingViews: MutableList<GeniusView<out GeniusModel>> = mutableListOf()
    /**
     * Parent for models with RenderMode2.LAYOUT_CONTAINER; while it is null such models get no
     * view, though their model is still registered with geniusLayer.
     */
    var layoutContainer: ViewGroup? = null
    /**
     * Subscription of the queued group now playing; every assignment goes through
     * setAnimationDisposable, so clearing it also cancels the timeout.
     */
    @Volatile
    var animationDisposable: Disposable3? = null
    /**
     * Subscription of the latest immediate group; a new immediate group overwrites it without
     * disposing the old one, and only clearAllAnimations disposes it.
     */
    @Volatile
    var groupDisposable: SubscriptionDisposable? = null
    /**
     * Watchdog timer for the current queued group; when it fires it calls clearAllAnimations.
     */
    var timeoutDisposable: Disposable4? = null

    /**
     * 清除所有动画
     */
    fun clearAllAnimations() {
        logMessage("clearAllAnimation length:" + animationQueue.size, true)
        animationQueue.clear()
        // Turning each animating view's switch on makes clearStaleGeniuses below treat it as
        // stale, so it is paused and dropped; a visible view with no model or switchable is kept.
        animatingViews.forEach {
            //强制执行clearAnimations
            it.geniusModel?.switchable?.setOn(true)
        }
        geniusViews.clear()
        // Passing null to the setter also cancels the timeout; the disposed group's onFinish is
        // not called from here.
        animationDisposable?.dispose()
        setAnimationDisposable(null)
        groupDisposable?.dispose()
        groupDisposable = null
        clearStaleGeniuses(true)
        rootView?.let {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(it, null)
            it.removeAllViewsInLayout()
        }
    }

    /**
     * 开始执行队列后续的动画
     */
    fun tryStartNextAnimations() {
        logMessage("tryStartNextAnimations", true)
        if (animationQueue.isEmpty()) {
            return
        }
        // A run of direct-apply groups drains the queue by recursion within this one call, since
        // each of them ends synchronously and calls back here.
        val animationGroup = animationQueue.poll()
        startAnimationGroup(animationGroup)
    }

    /**
     * 清空类型为geniusType的所有View（恢复状态）
     */
    fun clearGeniusType(vararg types: ElementType2) {
        // For each type, only views in animatingViews are paused and removed from both lists;
        // viewListInAll feeds the log only.
        types.forEach { geniusType ->
            //移除已显示的View
            val viewList = animatingViews.filter { it.geniusModel?.viewType == geniusType }
            val viewListInAll = geniusViews.filter { it.geniusModel?.viewType == geniusType }
            val result = StringBuilder().apply {
                append("viewList:(")
                viewList.forEach {
                    append("${it.geniusId} ")
                }
            }
            logMessage("checkHasGeniusType geniusType:${geniusType} viewList:${viewList.size} viewListInAll:${viewListInAll.size} result:$result", true)
            viewList.forEach { it.onPause() }
            geniusViews.removeAll(viewList)
            animatingViews.removeAll(viewList)
            // Children are walked from last to first so removing one does not shift the indices
            // still to visit; any GeniusView child of the type still attached is detached.
            rootView?.let { group ->
                val count = group.childCount
                (count - 1 downTo 0).forEach { index ->
                    val child = rootView?.getChildAt(index)
                    if (child is GeniusView<*> && child.geniusModel?.viewType == geniusType) {
                        logMessage("checkHasGeniusType geniusType:${geniusType} child:$child is leak!", true)
                        rootView?.let { ViewGroupHelper.removeChildAt(index, it) }
                    }
                }
            }
        }
    }

    /**
     * 移除开关已打开或没有父布局的View
     */
    fun clearStaleGeniuses(logEnable: Boolean) {
        val beforeRemoveSize = animatingViews.size
        val animatingViewIterator = animatingViews.iterator()

        while (animatingViewIterator.hasNext()) {
            val geniusView = animatingViewIterator.next()

            // A view is kept only when its switch is not on and it is visible; a null model or
            // switchable counts as not on.
            if (
                    geniusView.geniusModel?.switchable?.isOn() != true &&
                    geniusView.isVisible
            ) {
                continue
            }

            if (!geniusView.isVisible) {
                logMessage("confrontation geniusView:${geniusView.geniusId} parent is null please check", true)
            }
            geniusViews.remove(geniusView)
            geniusView.onPause()
            // Removal goes through the iterator so animatingViews can change while it is walked.
            animatingViewIterator.remove()
        }
        logMessage("confrontation beforeRemoveSize:$beforeRemoveSize afterRemoveSize:${animatingViews.size}", logEnable)
    }

    fun findGeniusView(geniusId: String): GeniusView<GeniusModel>? {
        return geniusViews.find { it.geniusId == geniusId }
    }

    /**
     * 移除指定geniusId的View
     */
    fun removeGeniusView(geniusId: String) {
        // Removal from animatingViews matches by id separately, so a view that is only in play is
        // dropped too, but onPause runs only for a view found in geniusViews.
        val geniusView = geniusViews.find { it.geniusId == geniusId }
        geniusViews.remove(geniusView)
        animatingViews.removeAll { it.geniusId == geniusId }
        geniusView?.onPause()
        if (geniusId != ShowdownConstantsHolder.imageForegroundKey)
            logMessage("removeGenius geniusId:$geniusId", true)
    }

    /**
     * Null also disposes and clears the timeout; a non-null value leaves a running timer alone,
     * which lets startAnimationGroup create the timer before it stores the subscription.
     */
    fun setAnimationDisposable(value: SubscriptionDisposable?) {
        this.animationDisposable = value
        if (value == null) {
            timeoutDisposable?.dispose()
            timeoutDisposable = null
        }
    }

    fun startAnimationGroup(animationGroup: AnimationGroup?) {
        logMessage("startAnimationGroup animationGroup ${animationGroup}", animationGroup.isLogEnabled())
        when {
            animationGroup == null -> {
                logMessage("startAnimationGroup animationGroup is null", animationGroup.isLogEnabled())
                tryStartNextAnimations()
                return
            }

            // A non-immediate group with nothing to play is skipped, e.g. isByAnimation true with
            // an empty geniusIdToAnimations; an immediate group passes even when it is empty.
            !animationGroup.isImmediate && (animationGroup.isByAnimation && animationGroup.geniusIdToAnimations.isEmpty() || !animationGroup.isByAnimation && animationGroup.geniusModels.isEmpty()) -> {
                logMessage("startAnimationGroup animationGroup is not valid", animationGroup.isLogEnabled())
                tryStartNextAnimations()
                return
            }
        }

        val infos = animationGroup.beforeActionInfo

        // Every view whose type is not in includeTypes and whose id is not in excludeIds is
        // removed, e.g. with includeTypes {A} and excludeIds {x}, a view of type B with id y goes,
        // one of type A stays, and id x stays whatever its type.
        if (infos != null) {
            val needRemove = animatingViews.filter { geniusView ->
                !infos.includeTypes.contains(geniusView.geniusModel?.viewType) &&
                        !infos.excludeIds.contains(geniusView.geniusId)
            }
            val needRemoveInAll = geniusViews.filter { geniusView ->
                !infos.includeTypes.contains(geniusView.geniusModel?.viewType) &&
                        !infos.excludeIds.contains(geniusView.geniusId)
            }
            logMessage("clearGeniusViewBeforeState infos:$infos " +
                    "removeGeniusViewList.size:${needRemove.size} " +
                    "removeGeniusViewListInAll.size:${needRemoveInAll.size} " +
                    "removeGeniusViewList:${needRemove.map { it.geniusId }} " +
                    "removeGeniusViewListInAll:${needRemoveInAll.map { it.geniusId }}", true)

            needRemove.forEach {
                it.onPause()
                val geniusId = it.geniusId
                // Entries for removed ids are dropped from geniusLayer.geniusViews as well,
                // matched by key.
                geniusLayer.geniusViews.removeAll { entitie -> entitie.key == geniusId }
            }
            animatingViews.removeAll(needRemove)
            geniusViews.removeAll(needRemoveInAll)
            // rootView children matching a removed view are paused again but stay attached.
            rootView?.let { group ->
                for (child in group.children) {
                    if (child is GeniusView<*>) {
                        needRemove.find { it.geniusModel?.geniusId == child.geniusId }?.let {
                            logMessage("checkHasGeniusType geniusId:${child.geniusId} child:$child is leak!", true)
                            child.onPause()
                        }
                    }
                }
            }
        }

        logMessage("startAnimations animationGroup real", animationGroup.isLogEnabled())
        // Direct-apply groups create each missing view under the root chosen by renderMode, mark
        // it in play, register the model and apply it; onFinish gets true and the queue moves on
        // synchronously.
        if (!animationGroup.isByAnimation) {
            animationGroup.geniusModels.forEach { model ->
                val geniusView = if (findGeniusView(model.geniusId) == null) {
                    logMessage("tryStartAnimations ${model.geniusId} rootType:${model.renderMode} not create",
                            animationGroup.isLogEnabled())
                    val root = when (model.renderMode) {
                        RenderMode2.NORMAL -> rootView
                        RenderMode2.LAYOUT_CONTAINER -> layoutContainer
                        else -> null
                    }
                    // A null root (any other renderMode, or layoutContainer unset) gives no view,
                    // so nothing is applied for that model.
                    createGeniusView(model.viewType, root, model)
                } else {
                    findGeniusView(model.geniusId)
                }
                geniusView?.let {
                    runWhenAdded(it) {}
                }
                geniusLayer.registerModel(model)
                //更新数据
                findGeniusView(model.geniusId)?.let {
                    runWhenAdded(it) { it.applyGenius(model, "tryStartAnimations", null) }
                }
            }
            animationGroup.onFinish?.invoke(true)
            onAnimationGroupEnd(animationGroup)
            return
        }

        logMessage("startAnimationGroup animationGroup start ${animationGroup}",
            animationGroup.isLogEnabled())
        val animationList = mutableListOf<ApiObservable<Boolean>>()

        // Each map entry adds at most one observable; entries whose model or view is missing add
        // none.
        animationGroup.geniusIdToAnimations.forEach(GeniusStartConsumer(animationGroup,
            this@GeniusSequencer, animationList))

        if (animationList.isEmpty()) {
            logMessage("startAnimationGroup finish as mutableListOf is empty", true)
            // An empty list ends the group at once without calling onFinish.
            onAnimationGroupEnd(animationGroup)
            return
        }

        //动画开始和结束的点
        val function = ApiObservable.combine(animationList) { true }
            .observeOn(AppSchedulers.scheduler())
            .doOnStart { animationGroup.onStart?.invoke() }
            .doOnSuccess {
                // Success and error both go through animationFinish, so a failed group still
                // applies its final models and advances the queue.
                this@GeniusSequencer.animationFinish(animationGroup, true)
            }
            .doOnError {
                this@GeniusSequencer.animationFinish(animationGroup, false)
            }
            .subscribe()

        // If maxExecutionTime ms pass before onAnimationGroupEnd clears the timer,
        // clearAllAnimations drops this group and everything still queued.
        if (!animationGroup.isImmediate) {
            timeoutDisposable?.dispose()
            timeoutDisposable = null
            timeoutDisposable = ApiStream.timer(maxExecutionTime, TimeUnit.MILLISECONDS)
                .map { true }
                .subscribe {
                    logMessage("timeoutDisposable: clear all animations ${maxExecutionTime}",
                        animationGroup.isLogEnabled())
                    clearAllAnimations()
                }
        }

        // Immediate groups keep their subscription apart so they never replace or dispose the
        // queued group's.
        if (animationGroup.isImmediate) {
            groupDisposable = function as SubscriptionDisposable
            return
        }
        setAnimationDisposable(function as SubscriptionDisposable)
    }

    fun onAnimationGroupEnd(animationGroup: AnimationGroup) {
        // Stale views are pruned after every group, but only a queued group disposes its
        // subscription, cancels the timer and starts the next group.
        clearStaleGeniuses(animationGroup.isLogEnabled())
        if (animationGroup.isImmediate) {
            return
        }
        if (animationDisposable?.isDisposed.isFalse() == true)
            animationDisposable?.dispose()
        setAnimationDisposable(null)
        tryStartNextAnimations()
    }

    fun animationFinish(animationGroup: AnimationGroup, success: Boolean) {
        logMessage("animationFinish animationGroup ${animationGroup} success:$success",
                animationGroup.isLogEnabled())

        //这里会在动画结束后回调
        animationGroup.onFinish?.invoke(success)

        // After onFinish, AnimationFinishConsumer runs once per animated entry; models with no
        // animation then get applyGeniusList with an empty list, while animated ones get
        // applyGenius, each only if its view exists.
        animationGroup.geniusIdToAnimations.forEach(AnimationFinishConsumer(animationGroup,
            this@GeniusSequencer, success))

        // 找到一些没有动画，但是需要更新数据的，启动最后的状态
        animationGroup.geniusModels
            .filter { !animationGroup.geniusIdToAnimations.keys.contains(it.geniusId) }
            .forEach { model ->
                logMessage("animationFinish ${animationGroup.type} update GeniusMode withoult animations", animationGroup.isLogEnabled())
                findGeniusView(model.geniusId)?.applyGeniusList(listOf(), model, null)
            }

        animationGroup.geniusModels
            .filter { animationGroup.geniusIdToAnimations.keys.contains(it.geniusId) }
            .forEach { model ->
                logMessage("animationFinish ${animationGroup.type} update GeniusMode after animation", animationGroup.isLogEnabled())
                findGeniusView(model.geniusId)?.applyGenius(model, "animationFinish", null)
            }

        this@GeniusSequencer.onAnimationGroupEnd(animationGroup)
    }

    fun logMessage(message: String, defaultLog: Boolean) {
        if (defaultLog) {
            LogHelper.log(getLogTag(), message)
        }
    }

    /**
     * Subclasses can override this to log under another tag.
     */
    open fun getLogTag(): String = "AnimationExecutor"

    /**
     * 如果View尚未加入播放列表，先准备布局，执行action后再加入列表
     */
    fun runWhenAdded(geniusView: GeniusView<out GeniusModel>, action: () -> Unit) {
        // On first add the action runs after prepareLayout but before the view joins
        // animatingViews.
        if (!animatingViews.contains(geniusView)) {
            geniusView.prepareLayout()
            action.invoke()
            animatingViews.add(geniusView)
        } else {
            action.invoke()
        }
    }

    fun createGeniusView(
        viewType: ElementType2, root: ViewGroup?, model: GeniusModel): GeniusView<GeniusModel>? {
        // An existing view with this id is rebound and returned even when a different root is
        // passed.
        findGeniusView(model.geniusId)?.let {
            logMessage("createGeniusView id:${model.geniusId} has contains, only update model", true)
            it.bindModel(model)
            return it
        }
        logMessage("createGeniusView id:${model.geniusId} root:$root", true)
        if (root == null) {
            return null
        }
        // A new view only joins geniusViews; it enters animatingViews later through runWhenAdded.
        val result = viewFactory.create(viewType, root, model)
        geniusViews.add(result)
        return result
    }
}
