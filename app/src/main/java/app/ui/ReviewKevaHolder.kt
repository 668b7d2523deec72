/*
 * Lazily opens the Keva repo named ad_reviews on first use and returns that same instance
 * afterwards.
 */
package app.ui

import com.bytedance.keva.Keva

object ReviewKevaHolder {
    private val repo by lazy { Keva.getRepo("ad_reviews") }

    fun getKeva(): Keva = repo
}
