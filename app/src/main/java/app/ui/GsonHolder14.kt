/*
 * Creates one Gson on the first getGson call, then reuses it.
 */
package app.ui

import com.google.gson.Gson

val gsonLazy: Lazy<Any?> = lazy {
    Gson()
}

fun getGson(): Gson {

    return gsonLazy.value as Gson
}
