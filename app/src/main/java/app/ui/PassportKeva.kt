/*
 * Holds a lazily opened key-value repository for account passport data.
 */
package app.ui

import com.bytedance.keva.Keva

object PassportKeva {
    val kevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo("account_repo")
    }
}
