package app.ui

/**
 * bizId and sortOption have defaults, but sequence must always be supplied. Keys differing only in
 * sequence are unequal.
 */
data class MessageRequestPageKey(
    override val bizId: ImBizType = ImBizType.TIKTOK_SOCIAL_IM,
    val filterIdentifier: MessageRequestFilterIdentifier,
    val tabType: MessageRequestTabType,
    val sortOption: FilterMarker = FilterMarker.SORT_BY_TIME_RECENT,
    val sequence: Long
) : ChatPageContext {
    // The sequence takes part in equality but is left out of the string form.
    override fun toString(): String =
        "MessageRequestPageKey(bizId=$bizId, filterIdentifier=$filterIdentifier, tabType=$tabType, sortOption=$sortOption)"
}
