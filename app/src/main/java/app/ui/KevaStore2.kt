/*
 * Wraps one named Keva repository, which is opened on the first getKeva call and then reused.
 */
package app.ui

import com.bytedance.keva.Keva

class KevaStore2 {
    private val repo by lazy { Keva.getRepo("aweme_favorite_timestamp") }

    fun getKeva(): Keva {
        return repo
    }
}
