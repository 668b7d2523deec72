package app.ui

/**
 * Acknowledges the banner's notice as read on the server.
 */
suspend fun dismissBannerAndReportServer(item: InboxRecommendGroupBannerVH, needRecommendGroups: String?) {
    // A missing item or notice code is sent as an empty code.
    connectorApi.acknowledgeNoticeRead(
        item.item?.noticeCode ?: "",
        "inbox", 4,
        null,
        needRecommendGroups,
    )
}
