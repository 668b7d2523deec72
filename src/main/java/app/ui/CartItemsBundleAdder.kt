package app.ui

import android.view.View
import Y.PdpCallbackDispatcher
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.BundleAddItemsToCartRequest
import kotlin.jvm.internal.AFwS195S0000000_18

class CartBundleSourceLog : BaseRepository() {
    val lazyFirst = LazyFactory2.createLazy(AFwS195S0000000_18.`get$arr$`(621))
    val requestService = LazyFactory2.createLazy(AFwS195S0000000_18.`get$arr$`(622))
    val lazyThird = LazyFactory2.createLazy(AFwS195S0000000_18.`get$arr$`(623))
    val lazyFourth = LazyFactory2.createLazy(AFwS195S0000000_18.`get$arr$`(624))

    private val requestCache = HashMap<Any, Any>()

    fun addItemsToCart(
        request: BundleAddItemsToCartRequest,
        view: View,
        onSuccess: Function2<*, *, *>,
        onError: Function1<*, *>
    ): ApiRequest {
        return RxConverters.fromObservable(
            (requestService.value as CartBundleApi).request(request)
                .observeOn(RxSchedulers.io())
                .onResult(BundleAddToCartCallback(view, this, onError, onSuccess))
                .onError(PdpCallbackDispatcher(this, view, 7))
                .onFinally(NoOpAction.INSTANCE)
        ).toSingle()
            .subscribeOn(MainThreadScheduler.get())
    }

    companion object {
        @JvmField
        val instance = CartBundleSourceLog()
    }
}
