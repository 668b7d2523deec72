/*
 * Immutable HierarchyData holding an emoji-panel flag and two required entry strings.
 */
package app.ui

data class BulletinCommentKeyboardHierarchyData(
    val isEmojiPanel: Boolean,  //当前点击的是否为表情按钮
    val enterFrom: String,
    val enterMethod: String,
) : HierarchyData
