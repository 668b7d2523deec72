/*
 * Runs when the bottom button assem is initialised, inside a trace section. If `isReady` is false,
 * the coroutine suspends until the stored continuation is resumed elsewhere. Then it either defers
 * work to the main thread or updates the bottom button ability.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.EcSearchNoCartFypBottomButtonAbility
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssem
import kotlin.jvm.internal.AwS423S0200000_29
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * initSubscriber 中启动的协程体
 */
suspend fun EcSearchNoCartFypBottomButtonAssem.initBottomButton(guideContext: GuideContext) {
    TraceSection.begin("EcSearchNoCartFypBottomButtonAssem@4979.initSubscriber\$21\$1")
    // 未就绪时挂起，等待外部恢复保存的 continuation
    if (!isReady) suspendCancellableCoroutine { continuation ->
        pendingShowContinuation = continuation
    }
    // While the contention state is showing, the work is posted to the main thread with zero
    // delay. Otherwise the ability is looked up from this assem's owner and updated with true;
    // nothing happens if no ability is registered.
    if (contentionViewModel.value.state.isShowing) {
        MainThreadExecutor.postDelayed(0, AwS423S0200000_29(this, guideContext, 77))
    } else {
        val ha: EcSearchNoCartFypBottomButtonAbility? =
            (AbilityResolver.getAbility(
                AbilityResolver.ownerOf(this),
                EcSearchNoCartFypBottomButtonAbility::class.java,
                null
            ))
        ha?.update(true)
    }
    TraceSection.end("EcSearchNoCartFypBottomButtonAssem@4979.initSubscriber\$21\$1")

}
