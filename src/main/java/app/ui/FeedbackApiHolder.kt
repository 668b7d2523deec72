/*
 * Builds each API through the factory on first access and reuses it afterwards; Kotlin's default
 * lazy is synchronized, so concurrent first reads create one instance.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.api.CSPPageApi

internal object FeedbackApiHolder {
    val faqPageApi: Lazy<CSPPageApi> = lazy { FeedbackApiFactory.create(CSPPageApi::class.java) }
    val feedbackReplyApi: Lazy<FaqFeedbackReplyApi> = lazy { FeedbackApiFactory.create(FaqFeedbackReplyApi::class.java) }
    val otherApi: Lazy<Any> = lazy { FeedbackApiFactory.createOtherApi() }
}
