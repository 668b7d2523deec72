package app.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import Y.LiveCallbackConsumer
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.series.filterbubble.api.FilterBubbleCardApi
import com.ss.android.ugc.aweme.services.IPaidContentFilterBubbleService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AwS419S0200000_25
import kotlin.jvm.internal.AwS619S0100000_23

class FilterBubbleView(context: Context) : BaseBubbleView(context!!) {

    val disposables = DisposableBag()
    val stateLiveData = MutableLiveData<Int>()

    val dialogLazy: DeferredValue2 = LazyFactory2.create(AwS419S0200000_25(context, this, 108))
    val serviceLazy: DeferredValue2 = LazyFactory2.create<Any>(AFwS201S0000000_23.`get$arr$`(257))

    var isLoaded = false

    init {
        val inflater = ViewUtils5.getInflater(getContext())
        ViewUtils5.inflateInto(R.layout.bhq, inflater, this)

        val composeView = findViewById<ComposeView>(R.id.ex8)
        val progressBar = findViewById<View>(R.id.hhf)

        composeView?.let {
            ComposeHostUtils.setViewContent(
                it,
                ComposableLambda2(192761197, AwS619S0100000_23(this, 139), true)
            )
        }
    }

    override fun resetState() {
        stateLiveData.value = 0
    }

    fun requestFilterBubble() {
        if (!isLoaded) {
            val call = ServiceManager.get()
                .getService(IRetrofitFactory::class.java)
                .createRetrofit(Api.BASE_URL)
                .create(FilterBubbleCardApi::class.java)
                .request()
                .subscribeOn(IoScheduler2.scheduler())
                .observeOn(MainScheduler.scheduler())
                .subscribe(
                    LiveCallbackConsumer(this, 9),
                    LiveCallbackConsumer(this, 10)
                )
            disposables.add(call)
        } else {
            feedScrollNext?.invoke()
        }
    }

    fun getDialog(): DialogShower3 {
        return dialogLazy.getValue() as DialogShower3
    }

    fun getService(): IPaidContentFilterBubbleService {
        return serviceLazy.getValue() as IPaidContentFilterBubbleService
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }
}
