/*
 * Holds one UserAliasApi, created by ReflectionHelper on first access.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.alias.UserAliasApi

internal object AliasApiHolder {
    
    val userAliasApi: Lazy<UserAliasApi> = lazy { ReflectionHelper.create(UserAliasApi::class) }
}
