/*
 * Defers opening the Keva repository for the given context until it is first read.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva

internal class KevaProvider3(context: Context) {
    private val kevaLazy = lazy { Keva.getRepo(context, 2335) }

    val keva: Keva
        get() = kevaLazy.value
}
