/*
 * A callable that tells whether a list item matches a removal target: drafts match by equal
 * creationId, date titles by equal title, and any other pairing returns false.
 */
package app.ui

// 判断列表中的项与待移除项是否对应同一草稿或同一日期标题
class AllowRemoveChecker(policy: RemovePolicy) : (DraftItem, DraftItem?) -> Boolean {

    override fun invoke(src: DraftItem, target: DraftItem?): Boolean {
        if (src is NewDraftDetails && target is NewDraftDetails) {
            if (src.creationId == target.creationId)
                return true
        } else if (src is DraftDateTitle && target is DraftDateTitle) {
            if (src.title == target.title)
                return true
        }
        return false
    }
}
