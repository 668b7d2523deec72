/*
 * Builds an AIQuotaItem from an error-card template's quota component.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetErrorCardTemplate

object QuotaCardFactory : ItemFactory<AIQuotaItem> {
    override fun create(
        msgTypes: MutableList<Any?>,
        message: ChatMessage4,
        i: Int,
        s: String,
    ): DiffItem2 {
        val template = TemplateParser.parse(message) as VisualPoetErrorCardTemplate?
        val quotaComponent = template?.quotaComponent
        // Text fields fall back to an empty string when the template, the component or the field
        // is missing. The button is hidden only when the template exists and button_invisible is
        // true, so a null template gives a visible button with empty text.
        return AIQuotaItem(
            uuid = message.uuid, title = template?.run { quotaComponent?.title ?: "" } ?: "",
            subtitle = template?.run { quotaComponent?.subtitle ?: "" } ?: "",
            primaryButtonTitle = template?.run { quotaComponent?.button_title ?: "" } ?: "",
            primaryButtonVisible = !(template != null && quotaComponent?.button_invisible == true),
            toastFetcher = ActionsState(LazyFactory2.create {
                // The activity is resolved only when the fetcher first runs.
                HostActivityHolderFetcher { activityRef ->
                    AlertHost4(HostActivityUtils.getActivity2(activityRef))
                }
            }),
            messageWrapper = MessageWrapper(message),
        )
    }
}
