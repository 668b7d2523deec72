/*
 * List item for the playbook editor header, carrying the playbook and its cover as a local path
 * and a URL. canCompare accepts any header item.
 */
package app.ui

import webcast.data.multi_guest_play.Playbook

class PlaybookEditorHeaderItem constructor(
    val localCoverPath: String?,
    val coverUrl: String?,
    val playbook: Playbook
): PlaybookComparable<Any?> {
    /**
     * The playbook is ignored here, so two headers with different playbooks but the same cover
     * path and URL count as the same content, while equals still tells them apart.
     */
    override fun isSameContent(other: Any?): Boolean {
        return other is PlaybookEditorHeaderItem
                && other.localCoverPath == localCoverPath
                && other.coverUrl == coverUrl
    }

    override fun canCompare(other: Any?): Boolean {
        return other is PlaybookEditorHeaderItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookEditorHeaderItem) return false

        if (playbook != other.playbook) return false
        if (localCoverPath != other.localCoverPath) return false
        if (coverUrl != other.coverUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playbook.hashCode()
        result = 31 * result + (localCoverPath?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaybookEditorHeaderItem(playbook=$playbook, localCoverPath=$localCoverPath, coverUrl=$coverUrl)"
    }
}
