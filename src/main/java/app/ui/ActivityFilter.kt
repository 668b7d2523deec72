/*
 * Builds per-activity page tracking state when an activity is created, and blocks resume handling
 * when the recorded native state is not RESUMED. On creation, a page stack is recovered from the
 * saved bundle, or for a restored launcher from AppBackgroundHandler.stackV2. That stack supplies
 * the page property. A PageTree2 is then built, restored from bundle keys, registered and
 * attached, but only for pages with a property, btb pages or bundles holding a top_node_id.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.android.btm.api.BtmPageLifecycle
import com.bytedance.android.btm.api.PageProp
import com.bytedance.android.btm.api.model.BufferBtm
import com.bytedance.android.btm.impl.page.model.PageInfoStack

object ActivityFilter : ActivityDisplayTracker<Activity>() {

    // 生命周期初始化
    @JvmStatic
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?, optPageProp: PageProp?) {
        val className = activity::class.java.name
        BtmLogger.i("ActivityFilter_onCreated") {
            "onCreated: $className, savedInstanceState=$savedInstanceState, pageProp=$optPageProp"
        }
        val pageStackInfo = PageRecorder.getPageStack(activity)
        // A recorded stack with no saved bundle means creation was already handled, so the method
        // stops early. A recreated activity, which has a non-null bundle, goes on so its state can
        // be restored.
        if (pageStackInfo != null && savedInstanceState == null) {
            BtmLogger.i("ActivityFilter_onCreated") { "page stack already exists" }
            return
        }
        var pageStack = savedInstanceState?.getSerializable("page_info_stack") as? PageInfoStack
        if (pageStack == null &&
            BackProcessHandler.isLauncher() &&
            savedInstanceState != null
        ) {
            pageStack = AppBackgroundHandler.stackV2
            // The background stack is reused only when its current entry names this activity
            // class, and it is then cleared so it is used only once; otherwise it is dropped.
            if (pageStack?.current()?.className == activity.javaClass.name) {
                AppBackgroundHandler.stackV2 = null
            } else {
                pageStack = null
            }
        }
        // The property is taken first from the recovered stack, then from the caller's argument,
        // then from PagePropProvider; a null result means no page tree is driven by a property.
        val pageProp = pageStack?.pageProp ?: optPageProp ?: PagePropProvider.getPageProp(activity)
        val hasBtmTree = pageProp != null
        val btb = ActivityFactory.isBtbPage(activity)
        var pageInfo: BufferBtm? = null
        if (hasBtmTree) {
            // The `!!` cannot throw here, because hasBtmTree is exactly `pageProp != null`.
            pageInfo = PageManager.onPageCreated(activity, pageProp!!, btb, pageStack)
        }
        if (btb) {
            PageRecorder.ensurePageExtra(activity)
        }
        val topNodeId: String? = savedInstanceState?.getString("top_node_id")
        // A missing bundle, a missing top_node_id or an empty one gives false; any non-empty id
        // marks the activity as returning from the background.
        val recoverFromAd = topNodeId.isNullOrEmpty().not()
        if (hasBtmTree || btb || recoverFromAd) {
            val className = activity::class.java.name
            val pageTree = PageTree2(activity)
            pageTree.associatedAd.hasBtmTree = hasBtmTree
            pageTree.associatedAd.btb = btb
            if (savedInstanceState != null) {
                val current = savedInstanceState.getString("node_id")
                if (current != null) {
                    pageTree.associatedAd.updateMetaId(current, pageTree)
                }
                // If the bundle has no tree_id, the tree keeps the id generated in the PageTree2
                // constructor.
                pageTree.treeId = savedInstanceState.getString("tree_id") ?: pageTree.treeId
                savedInstanceState.getString("page_tree")?.let {
                    // This restore runs after tree_id is applied. When it parses, the tree_id
                    // inside page_tree replaces the separately saved one.
                    pageTree.restoreFromJson(it)
                }
            }
            BtmLogger.i("ActivityFilter_buildPageTree") {
                "buildPageTree: $className, hasBtmTree=$hasBtmTree, btb=$btb, pageTree=$pageTree"
            }
            ActivityNodeRegistry.register(pageTree)
            // 带有 top_node_id 时标记为后台返回
            if (recoverFromAd) {
                pageTree.topNodeId = topNodeId
                pageTree.activityResumeOrigin = ActivityBackType.BackProcess
                pageTree.activityResumeOriginV2.backProcess = true
            }
            ActivityDisplayTracker.attachPageTree(activity, pageTree, pageInfo)
        }
        BtmLogger.i("ActivityFilter_onCreated") {
            "onCreated end: $className, pageProp=$pageProp, hasBtmTree=$hasBtmTree, btb=$btb, pageStack=$pageStack"
        }
    }

    /**
     * A non-null result blocks the resume and null lets it through. A verdict from the parent
     * tracker takes priority over the native state check.
     */
    override fun isResumeFiltered(activity: Activity, sourceType: PageSource7): ResumeFilterResult? {
        val className = activity::class.java.name
        BtmLogger.i("ActivityFilter_isResumeFiltered") { "isResumeFiltered: $className, sourceType=$sourceType" }
        super.isResumeFiltered(activity, sourceType)?.let {
            BtmLogger.i("ActivityFilter_isResumeFiltered") { "filtered: $className, result=$it" }
            return it
        }
        // 先幽灵校验
        val pageStack = PageRecorder.getPageStack(activity)
        // A missing page stack also compares as not RESUMED, so activities with no recorded stack
        // are reported as NativeStateError.
        if (pageStack?.nativeState != BtmPageLifecycle.State.RESUMED) {
            BtmLogger.i("ActivityFilter_isResumeFiltered") { "native state is not resumed: $className" }
            return ResumeFilterResult.NativeStateError
        }
        return null
    }

}
