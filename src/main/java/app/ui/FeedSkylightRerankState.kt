/*
 * Holds an ActionBase reason, which may be any subtype such as ExitDetail.
 */
package app.ui

data class FeedSkylightRerankState(val reason: ActionBase)
