package com.ss.android.ugc.aweme.ecommerce.base.osp.vm

import com.bytedance.assem.arch.viewModel.AssemViewModel

/**
 * The mini order page's view model, as far as its callers' values stand in the build: where the
 * page came from and with which params, the order creation and payment polling under way, and the
 * last answer's codes. Its bill, payment and tracking state comes with the types that hold it.
 */
class MiniOspViewModel : AssemViewModel<Any>() {
    @JvmField var enterFrom: String? = null
    @JvmField var pageSource: String? = null
    @JvmField var extraParams: HashMap<String, Any?>? = null
    @JvmField var enterExtraParams: HashMap<String, Any>? = null

    /** Whether the page's top activity was looked up already. */
    @JvmField var hasResolvedTop: Boolean = false
    @JvmField var loading: Boolean = false
    @JvmField var creatingOrder: Boolean = false
    @JvmField var submitTime: Long = 0L
    @JvmField var retryCount: Int = 0

    @JvmField var highlightedMethodKey: String? = null
    @JvmField var recommendedPaymentKey: String? = null
    @JvmField var paymentMethodId: String? = null

    /** The payment polling: whether it runs, its retry time and method, its total time. */
    @JvmField var isPolling: Boolean = false
    @JvmField var pollTimeMs: Long? = null
    @JvmField var pollPmId: String? = null
    @JvmField var payPollTotalTime: Long? = null

    /** A bill answer that comes in chunks waits for its last one. */
    @JvmField var pendingLastChunk: Boolean = false
    @JvmField var responseCode: String? = null
    @JvmField var errorCode: String? = null
    @JvmField var errorMessage: String? = null
    @JvmField var errorSource: String? = null
}
