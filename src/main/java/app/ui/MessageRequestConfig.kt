/*
 * Page settings: the mob entry source and the data source to request.
 */
package app.ui

data class MessageRequestConfig(
    @JvmField val enterFromForMob: String = "notification_page",
    @JvmField val requestType: MessageRequestDataSource = MessageRequestDataSource.ALL_STRANGER
) : ViewModelConfig
