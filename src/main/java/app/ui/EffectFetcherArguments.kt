/*
 * Holds the inputs for fetching one effect: the effect, its urls and directory, plus optional
 * settings and an executor.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class EffectFetcherArguments(
    val effect: Effect,
    val downloadUrl: List<String>?,
    val effectDir: String?,
    var ab: EffectAbConfig? = null,
    var isUseTTDownloader: Boolean? = false,
    var executor: EffectExecutor? = null,
    val needFetchDowngradeModels: Boolean = false
)
