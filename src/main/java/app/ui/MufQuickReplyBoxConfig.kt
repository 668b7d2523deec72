/*
 * Pairs a post type with a repost action; the default post type matches no display branch.
 */
package app.ui

data class MufQuickReplyBoxConfig(
    val postType: EventModelProvider = SecondSingletonModelProvider.instance,
    val allowedRepostType: QuickReplyAction = NoopQuickReplyAction.instance,
)
