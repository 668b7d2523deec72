/*
 * Waits 100 ms, then posts a DeleteAwemeEvent for the aweme through EventBusWrapper, tagged with
 * the presenter's source key and the lynx_card_load_error reason.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 删除卡片逻辑
 */
class DeleteCardSuspendLambda(
    val aweme: Aweme,
    val presenter: LynxCardPresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; if the coroutine is cancelled during the delay, no event is
     * posted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 延迟100ms
        delay(100L)
        // 延迟结束后抛出删除事件
        val event = DeleteAwemeEvent(
            presenter.params.sourceKey,
            "FUNCTION_FROM_DEFAULT",
            "lynx_card_load_error",
            aweme
        )
        EventBusWrapper.post(event)
    }
}
