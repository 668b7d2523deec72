/*
 * Builds the right tag text and delivers it to onText on the main dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.tray.view.RightTagViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 组装右侧标签文案，并切到主线程通过 [onText] 回调。
 */
suspend fun GiftTrayMessage?.loadRightTagText(onText: (CharSequence) -> Unit) {
    // A null receiver passes null here, and this step runs on the caller's dispatcher, not Main.
    val spannable = RightTagViewUtils.buildRightTagText(this?.giftMessage)
    withContext(Dispatchers.Main) {
        onText(spannable)
    }
}
