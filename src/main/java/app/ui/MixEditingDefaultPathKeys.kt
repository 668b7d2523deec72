/*
 * Reads default path keys through a Lazy, substituting a new MixEditingPathKeys when the value is
 * null.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPathKeys

/** 混合编辑路径配置，读取结果为空时返回默认配置 */
object MixEditingDefaultPathKeys {

    val pathKeys: Lazy<MixEditingPathKeys?> = LazyFactory.createLazy {
        MixEditingExperiments.defaultPathKeys()
    }

    fun get(): MixEditingPathKeys =
        pathKeys.value ?: MixEditingPathKeys()
}
