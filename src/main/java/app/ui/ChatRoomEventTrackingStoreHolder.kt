package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.IChatRoomEventTrackingStore
import kotlin.jvm.internal.AFwS184S0000000_10

object ChatRoomEventTrackingStoreHolder {

    @JvmField
    val store: DeferredValue2<IChatRoomEventTrackingStore> = LazyFactory2.createLazy(
        AFwS184S0000000_10.`get$arr$`(118)
    )

    @JvmStatic
    @JvmName("getStore")
    fun getTrackingStore(): IChatRoomEventTrackingStore {
        return store.value
    }
}
