/*
 * Lazily opens the recovery key-value repository, returning it on demand and wiping it entirely.
 */
package app.ui

import com.bytedance.keva.Keva

object RecoveryKeva {
    val kevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo("trusted_friends_recovery_repo")
    }

    fun keva() : Keva {
        return kevaLazy.value
    }

    fun clear() {
        keva().clear()
    }
}
