/*
 * Builds a Retrofit client from the plugged-in IRetrofitFactory with a string converter, creates
 * IncentiveServiceApi from it on demand, and exposes a VisualSearchTagRepo built around this
 * component as its operator.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class IncentiveServiceComponent : OperatorHolder4 {

    val lazyComponent: Lazy<IncentiveServiceApi?> =
        lazy { retrofit?.create(IncentiveServiceApi::class.java) }
    val retrofit: RetrofitClient?
    private val operator: VisualSearchTagRepo

    init {
        var builder: RetrofitClientBuilder? = null

        val irWrapper: IRetrofitFactory? =
            pluggableSpi(IRetrofitFactory::class.java)
        if (irWrapper != null) {
            builder = irWrapper.createBuilder(SearchServiceDelegate.getTracker())
        }
        // Without a factory, retrofit stays null and so does every API made from it.
        retrofit = if (builder != null) {
            builder.addConverterFactory(StringConverterFactory())
            builder.build()
        } else
            null
        this.operator = VisualSearchTagRepo(this)
    }

    override fun getOperator(): Operator2 =
        this.operator

    override fun release() {
    }
}
