/*
 * Pairs message bubble styles keyed by string with bubble style categories keyed by string.
 */
package app.ui

import com.ss.android.ugc.aweme.models.MessageBubbleStyle

data class BubbleStyleLokiFetchResult(
    val allMessageBubbleStyles: Map<String, MessageBubbleStyle>,
    val categories: Map<String, BubbleStyleCategory>
)
