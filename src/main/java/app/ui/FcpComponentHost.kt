/*
 * Controls template-driven components inside one reused UI assem. Templates are looked up by key
 * in the model that standardModels loads for componentName, and components are found by matching
 * the bridge key of the supervisor's children. Template preparation, flag clearing and flag
 * setting hand their follow-up work to ThreadDispatchHelper.postDelayed with zero delay instead of
 * doing it inline. applyTemplate changes a component's visibility only when its state differs from
 * the request.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate
import kotlin.jvm.internal.AwS119S1200000_11
import kotlin.jvm.internal.AwS11S1010000_2
import kotlin.jvm.internal.AwS145S1100000_2
import kotlin.jvm.internal.AwS47S0010000_2
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS89S0210000_11

class FcpComponentHost(
    val componentName: String,
    val assem: ReusedUIAssem<out PagingMarker>,
    val lifecycleVm: LifecycleVmRegistry,
    val videoItemSource: VideoItemSource<*>,
    val standardModels: ClientStandardModelStore,
    val viewFactory: CachedPolicyFunction,
    val dispatcher: FcpStandardTemplateContextWrapper
) : PolicyController {

    val lazyState = LazyFactory.createLazy(FeedDebugResetTask())

    /**
     * True only when the model loads and its template map holds a non-null entry for key; a
     * missing model or map counts as no template.
     */
    override fun hasTemplate(key: String): Boolean {
        return standardModels.loadModel(componentName)
            ?.componentsTemplateMap
            ?.get(key) != null
    }

    override fun prepareTemplate(key: String) {
        val model = standardModels.loadModel(componentName)
        val template = model?.componentsTemplateMap?.get(key)
        // prepare runs on the calling thread; the key and the template, which may be null, are
        // then passed to the posted task.
        template?.prepare()
        ThreadDispatchHelper.postDelayed(0L, AwS119S1200000_11(this, key, template, 8))
    }

    override fun disableFlag(key: String) {
        ThreadDispatchHelper.postDelayed(0L, AwS145S1100000_2(this, key, 17))
    }

    /**
     * Returns the first child that is an FcpAssemBridge with this key, cast to ReusedAssem or null
     * if it is not one. With no supervisor the list is empty and the result is null.
     */
    override fun findAssem(key: String): ReusedAssem<*>? {
        val supervisor: AssemSupervisor? = AssemExt.getSupervisor(assem)
        val children: Iterable<*> = supervisor?.LLJILJIL ?: emptyList<Any?>()
        for (child in children) {
            if (child !is FcpAssemBridge || child.getKey() != key) {
                continue
            }
            // Debug trace; the message lambda is built but never evaluated here.
            videoItemSource.getAuthorId()
            AwS529S0100000_2(child, 1503)
            FcpDebugLog.log()
            return child as? ReusedAssem<*>
        }
        return null
    }

    override fun setFlag(key: String, enabled: Boolean) {
        // The view is built from the factory for key right away, before the deferred update.
        val componentView: View = viewFactory.invoke(key).invoke()
        ThreadDispatchHelper.postDelayed(0L, AwS89S0210000_11(enabled, componentView, this, 4))
    }

    fun applyTemplate(
        key: String,
        assem: ReusedAssem<*>?,
        enabled: Boolean,
        template: FcpUiTemplate?
    ) {
        // Debug traces; the message lambdas are built but never evaluated here.
        videoItemSource.getAuthorId()
        AwS11S1010000_2(key, enabled, 0)
        FcpDebugLog.log()
        videoItemSource.getAuthorId()
        AwS47S0010000_2(enabled, 1)
        FcpDebugLog.log()
        if (assem == null) {
            return
        }
        // Skips when LLILL already equals enabled, so reset and the visibility dispatch happen
        // only on a real change.
        if (assem.LLILL == enabled) {
            return
        }
        // Other assem types skip reset and binding but still get the visibility dispatch; a null
        // template leaves the reset component unbound.
        if (assem is FcpAssemBridge) {
            assem.reset()
            if (template != null) {
                assem.bindTemplate(template)
            }
        }
        AssemDispatcher.dispatchVisible(assem, enabled)
    }

    override fun release() {
    }
}
