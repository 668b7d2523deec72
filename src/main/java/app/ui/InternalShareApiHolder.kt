package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.data.api.InternalShareApi
import kotlin.jvm.internal.AFwS187S0000000_12

object InternalShareApiHolder {
 @JvmField
 val api: LazyValue<InternalShareApi> = LazyFactory.create(AFwS187S0000000_12.`get$arr$`(179))
}
