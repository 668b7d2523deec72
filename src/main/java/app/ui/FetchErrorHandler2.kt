package app.ui

import com.bytedance.pipo.stellar.base.page.StellarPageViewModel
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutVM
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchErrorHandler2<T>(
    key: ContextKey2,
    private val owner: T,
    private val kind: Int,
) : AbstractKeyedElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (this.kind == 0) handleException0(context, exception)
        if (this.kind == 1) handleException1(context, exception)
        if (this.kind == 2) handleException2(context, exception)
        if (this.kind == 3) handleException3(context, exception)
        if (this.kind == 4) handleException4(context, exception)
    }

    private fun handleException0(context: CoroutineContext, exception: Throwable) {
        (owner as StellarPageViewModel).setState {
            copy(isFetching = false)
        }
        PageRegistry4.reportEvent(
            "STELLAR_EVENT_DATA_FETCH_FAIL",
            (owner as StellarPageViewModel).pageParams?.containerId
        )
    }

    private fun handleException4(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        (owner as ResultCallback63).onError(exception.message)
    }

    private fun handleException3(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        (owner as GiftCardCheckoutVM).setState(AFwS259S0000000_25.`get$arr$`(548))
    }

    private fun handleException2(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        (owner as GiftCardCheckoutVM).setState(AFwS259S0000000_25.`get$arr$`(549))
    }

    private fun handleException1(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        (owner as GiftCardCheckoutVM).setState(AFwS259S0000000_25.`get$arr$`(547))
    }
}
