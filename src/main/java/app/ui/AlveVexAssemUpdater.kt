/*
 * Replaces the assem in a numbered area when an AlveVex message arrives. updateAreaAssem scans two
 * registry maps keyed by class and area for a matcher that accepts the message. With no hit, the
 * default block gets the current area assem. Otherwise the current assem is found and unloaded,
 * the custom block runs, and the chosen class is scheduled into the view id from areaToViewId once
 * the lifecycle owner is ready.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.alvevex.api.refactor.base.BaseAlveVexContentAssem
import com.ss.android.ugc.aweme.alvevex.api.refactor.base.BaseAlveVexSlotAssem
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS93S0201000_2
import kotlin.reflect.KClass

object AlveVexAssemUpdater {
    /**
     * Returns the first supervised assem whose slot or content area equals the number; other assem
     * types never match, and null means nothing occupies the area.
     */
    fun findAreaAssem(assemSupervisor: AssemSupervisor, nicaLunInt: Int): AssemContextHolder? {
        return assemSupervisor.assems.firstOrNull { assem ->
            when (assem) {
                is BaseAlveVexSlotAssem -> assem.getSlotArea() == nicaLunInt
                is BaseAlveVexContentAssem -> assem.getContentArea() == nicaLunInt
                else -> false
            }
        }
    }

    fun unloadAssem(
        assemSupervisor: AssemSupervisor,
        viewSupervisorView: ViewGroup?,
        assemToUnload: AssemContextHolder?
    ): Boolean {
        if (assemToUnload == null) return false
        // The supervisor is given the assem's runtime class with null as the replacement; the view
        // is detached only when a container is passed.
        assemSupervisor.replaceAssem(null, assemToUnload::class)
        viewSupervisorView?.let { ViewUtils2.detachView(it) }
        return true
    }

    fun updateAreaAssem(
        assemSupervisor: AssemSupervisor,
        nicaLunInt: Int,
        data: AlveVexMessage,
        lifecycleOwner: LifecycleOwner,
        viewSupervisorView: ViewGroup?,
        customBlock: (() -> Unit)?,
        defaultBlock: ((AssemContextHolder?) -> Unit)?
    ) {
        // ConcurrentHashMap iteration order is not insertion order, so if several entries for this
        // area accept the message, which class is picked is not fixed.
        val newSlotAssemCreator = (AlveVexAssemRegistry.zhongLunAssemByRelKey.value
                as ConcurrentHashMap<Pair<KClass<*>, Int>, (AlveVexMessage) -> Boolean>).entries
            .firstNotNullOfOrNull { (key, matcher) ->
                val (assemClass, keyNicaLunInt) = key
                // Both parts must agree: a key (X, 3) whose matcher returns true yields X only
                // when nicaLunInt is 3.
                if (keyNicaLunInt == nicaLunInt && matcher(data)) {
                    assemClass
                } else {
                    null
                }
            }
        val newContentAssemCreator = (AlveVexAssemRegistry.bigLunAssemByRelKey.value
                as ConcurrentHashMap<Pair<KClass<*>, Int>, (AlveVexMessage) -> Boolean>).entries
            .firstNotNullOfOrNull { (key, matcher) ->
                val (assemClass, keyNicaLunInt) = key
                if (keyNicaLunInt == nicaLunInt && matcher(data)) {
                    assemClass
                } else {
                    null
                }
            }

        val existedAreaAssem: AssemContextHolder? = findAreaAssem(assemSupervisor, nicaLunInt)
        val viewIdInt = areaToViewId(nicaLunInt)
        // The owner is tried as a UIAssem first, then as a ContextHost; if it is neither, the old
        // assem is still unloaded but nothing new is scheduled.
        val assemHost = lifecycleOwner as? UIAssem
        val contextHost = lifecycleOwner as? ContextHost

        Logger3.debug(
            "ExtFunc",
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("[updateAreaAssem], area = ")
                    .append(nicaLunInt)
                    .append(", lifecycleOwner = ")
                    .append(lifecycleOwner)
                    .append(", existedAreaAssem = ")
                    .append(existedAreaAssem)
            )
        )

        // With no registered match nothing is unloaded, and the default block decides what to do
        // with the existing assem, which may be null.
        if (newSlotAssemCreator == null && newContentAssemCreator == null) {
            Logger3.debug("ExtFunc", "[updateAreaAssem], no new custom assem, do default logic")
            defaultBlock?.invoke(existedAreaAssem)
            return
        }

        Logger3.debug(
            "ExtFunc",
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("[updateAreaAssem], has custom assem, newSlotAssem = ")
                    .append(newSlotAssemCreator)
                    .append(", newContentAssem = ")
                    .append(newContentAssemCreator)
            )
        )

        if (existedAreaAssem != null) {
            Logger3.debug(
                "ExtFunc",
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder()
                        .append("[updateAreaAssem], unload existed assem = ")
                        .append(existedAreaAssem)
                )
            )
            // Unloading and the custom block both run before the new assem is scheduled, so the
            // area is emptied first.
            unloadAssem(assemSupervisor, viewSupervisorView, existedAreaAssem)
        }
        customBlock?.invoke()

        // When both maps match, only the slot class is loaded and the content class is dropped.
        if (newSlotAssemCreator != null) {
            if (assemHost != null) {
                AssemLifecycleHelper.runWhenAssemReady(
                    assemHost,
                    AwS93S0201000_2(lifecycleOwner, newSlotAssemCreator, viewIdInt, 4)
                )
            } else if (contextHost != null) {
                AssemLifecycleHelper.runWhenContextReady(
                    contextHost,
                    AwS93S0201000_2(lifecycleOwner, newSlotAssemCreator, viewIdInt, 5)
                )
            }
        } else if (newContentAssemCreator != null) {
            if (assemHost != null) {
                AssemLifecycleHelper.runWhenAssemReady(
                    assemHost,
                    AwS93S0201000_2(lifecycleOwner, newContentAssemCreator, viewIdInt, 6)
                )
            } else if (contextHost != null) {
                AssemLifecycleHelper.runWhenContextReady(
                    contextHost,
                    AwS93S0201000_2(lifecycleOwner, newContentAssemCreator, viewIdInt, 7)
                )
            }
        }
    }

    /**
     * Areas 1 to 7 map to fixed container ids and any other number falls back to one default, e.g.
     * area 3 gives R.id.kal and area 9 gives R.id.kah.
     */
    fun areaToViewId(nicaLunInt: Int): Int {
        return when (nicaLunInt) {
            1 -> R.id.kaf
            2 -> R.id.kag
            3 -> R.id.kal
            4 -> R.id.kaq
            5 -> R.id.ka9
            6 -> R.id.ka7
            7 -> R.id.ka8
            else -> R.id.kah
        }
    }
}
