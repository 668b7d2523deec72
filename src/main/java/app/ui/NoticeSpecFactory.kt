/*
 * Turns a notice into a list of the shared NoticeSpec items: at most one chosen by the notice's
 * type code, plus one more when its template id matches.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice

object NoticeSpecFactory {

    fun buildSpecs(notice: BaseNotice?): List<Any> {
        // A null notice gives an empty list, and a type code not listed below adds nothing.
        if (notice == null) return emptyList()
        val specs = mutableListOf<Any>()

        when (notice.type) {
            6 -> specs.add(NoticeSpec.mentionItem)
            212 -> specs.add(NoticeSpec.likeItem)
            215 -> specs.add(NoticeSpec.followItem)
            218 -> specs.add(NoticeSpec.commentItem)
            254 -> specs.add(NoticeSpec.giftItem)
        }
        // This is checked separately from the type, so a notice can yield two items, one or none.
        if (notice.templateId == "Tpl_TikTok_8177") {
            specs.add(NoticeSpec.tiktokItem)
        }

        return specs
    }
}
