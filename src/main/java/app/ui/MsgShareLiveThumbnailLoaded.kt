/*
 * TEA analytics key for a shown shared-live cover that carries the message uuid.
 */
package app.ui

data class MsgShareLiveThumbnailLoaded(val msgUUID : String) : AnalyticsEventKey("im_share_live_show_cover", channel = AnalyticsChannel.TEA)
