/*
 * Gives share-eligibility code a lazily opened Keva repo and per-user storage keys.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.lang.reflect.Type

object EligibilityStore {
    val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("share_check_eligibility") }
    val mapType: Type = BooleanMapType().type

    fun getKeva(): Keva = kevaLazy.value

    /**
     * For example, user 42 and key store_time give 42_store_time.
     */
    fun userKey(key: String) = (pluggableSpi(IUserService::class.java)?.currentUserID.orEmpty()) + "_" + key
}
