/*
 * Pairs a playbook with its optional step list and gives it a readable toString for logs, which
 * spells out the playbook, its content and its editor info field by field.
 */
package app.ui

import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookContent
import webcast.data.multi_guest_play.PlaybookEditorInfo

data class PlaybookDetail(var playbook: Playbook,
                          var stepList: PlaybookStepList?) {
    override fun toString(): String {
        val content: PlaybookContent? = playbook.content
        // When content is null the template prints "null" for it; likewise a null editorInfo shows
        // as editorInfo=null inside the content string.
        val contentString = content?.let {
            val editorInfo: PlaybookEditorInfo? = it.editorInfo
            val editorInfoString = editorInfo?.let { info ->
                "PlaybookEditorInfo(editorType='${info.editorType}', version=${info.version})"
            }
            "PlaybookContent(textType=${it.textType}, title='${it.title}', coverUrl='${it.coverUrl}', " +
                "description='${it.description}', playbookContentId=${it.playbookContentId}, " +
                "originalPlaybookContentId=${it.originalPlaybookContentId}, contentStatus=${it.contentStatus}, " +
                "minSymphonyEngineAppVersion=${it.minSymphonyEngineAppVersion}, editorInfo=$editorInfoString, " +
                "flowStr='${it.flowStr}')"
        }
        val playbookString = "Playbook(playbookId=${playbook.playbookId}, authorInfo=${playbook.authorInfo}, " +
            "content=$contentString, totalFavorites=${playbook.totalFavorites}, totalUsage=${playbook.totalUsage}, " +
            "createTime=${playbook.createTime}, updateTime=${playbook.updateTime}, " +
            "isUpdatedVersion=${playbook.isUpdatedVersion}, isMyFavorite=${playbook.isMyFavorite})"
        // The step list is printed under the label playBookFlow using its own toString, as
        // authorInfo is above.
        return "PlaybookDetail(playbook=$playbookString, playBookFlow=$stepList)"
    }
}
