package app.ui

import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPathKeys
import kotlin.jvm.internal.AFwS181S0000000_7

object DefaultMixEditingPathKeys {
    val pathKeys = lazyCreate(AFwS181S0000000_7.`get$arr$`(351))

    fun getDefaultPathKeys(): MixEditingPathKeys {
        return pathKeys.value ?: MixEditingPathKeys()
    }
}
