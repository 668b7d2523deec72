/*
 * Exposes the second path keys through a Lazy; get passes a null value through without a fallback.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPathKeys

/** 延迟读取的混合编辑路径配置 */
object MixEditingPathKeysSecond {

    val pathKeys: Lazy<MixEditingPathKeys?> = LazyFactory.createLazy {
        MixEditingExperiments.secondPathKeys()
    }

    fun get(): MixEditingPathKeys? = pathKeys.value
}
