/*
 * Sorts label styles into three report strings: three styles map to "card", five to "item" and
 * fourteen to "relation_label".
 */
package app.ui

/**
 * 关系标签工具类
 * * 根据特定的LabelStyleType（标签样式类型），返回对应的字符串值。
 */
object RelationLabelUtils {

    /**
     * 获取关系标签的类型字符串。
     * * @param style 标签样式
     * @return "card", "item", "relation_label" 或空字符串
     */
    @JvmStatic
    fun getRelationLabelType(style: LabelStyle3): String {
        // Styles are matched by equality from top to bottom. A new style left out of every branch
        // yields "", so it must be added to one of the groups below.
        return when (style) {
            RelationLabelStyles.LABEL_TYPE_STYLE_CARD,
            RelationLabelStyles.LABEL_TYPE_STYLE_HEADER_COVER,
            RelationLabelStyles.LABEL_TYPE_STYLE_FOLLOW_AND_SEND_MESSAGE -> "card"

            // For example, LABEL_TYPE_STYLE_FEED and LABEL_TYPE_STYLE_LIVE both return "item".
            RelationLabelStyles.LABEL_TYPE_STYLE_FEED,
            RelationLabelStyles.LABEL_TYPE_STYLE_INTRO,
            RelationLabelStyles.LABEL_TYPE_STYLE_FOLLOW_VIEW,
            RelationLabelStyles.LABEL_TYPE_STYLE_LIVE,
            RelationLabelStyles.LABEL_TYPE_STYLE_FRIENDS_BIRTHDAY -> "item"

            // Covers list, video, profile, search, message and other page styles.
            RelationLabelStyles.LABEL_TYPE_STYLE_LIST_ITEM,
            RelationLabelStyles.LABEL_TYPE_STYLE_LIST_ITEM_WITH_LIVE,
            RelationLabelStyles.LABEL_TYPE_STYLE_LIST_VIDEO,
            RelationLabelStyles.LABEL_TYPE_STYLE_STITCH,
            RelationLabelStyles.LABEL_TYPE_STYLE_FEED_PAGE,
            RelationLabelStyles.LABEL_TYPE_STYLE_DUET,
            RelationLabelStyles.LABEL_TYPE_STYLE_FEEDBACK,
            RelationLabelStyles.LABEL_TYPE_STYLE_SOCIAL_PROFILE_PAGE,
            RelationLabelStyles.LABEL_TYPE_STYLE_PROFILE_PAGE,
            RelationLabelStyles.LABEL_TYPE_STYLE_DISCOVER,
            RelationLabelStyles.LABEL_TYPE_STYLE_SEARCH,
            RelationLabelStyles.LABEL_TYPE_STYLE_MESSAGE,
            RelationLabelStyles.LABEL_TYPE_STYLE_FEED_FOLLOW,
            RelationLabelStyles.LABEL_TYPE_STYLE_BYTE_ACCOUNT -> "relation_label"

            // 其他类型返回空字符串
            else -> ""
        }
    }
}
