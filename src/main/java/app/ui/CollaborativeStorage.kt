package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import kotlin.jvm.internal.AFwS187S0000000_12

object CollaborativeStorage {

    val kevaLazy = lazyv(AFwS187S0000000_12.`get$arr$`(122))

    val userServiceLazy = lazyv(AFwS187S0000000_12.`get$arr$`(123))

    fun getKeva(): Keva = kevaLazy.value as Keva

    fun getEnableKey(): String {
        val userService = userServiceLazy.value as IUserService?
        return "collaborative_enable_${userService?.currentUserID}"
    }
}
