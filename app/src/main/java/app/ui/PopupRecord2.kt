/*
 * Holds one popup display record: its identifiers, whether it is a container, and its start and
 * end timestamps, with value equality over all six fields.
 */
package app.ui

/**
 * popup记录数据模型
 */
class PopupRecordData(
    val popupId: String?, //popup唯一标识
    val sceneId: String?,         //所属场景ID
    val contentId: String?,       //所属内容ID
    val isContainer: Boolean,       //是否为容器
    val startTime: Long       //popup展示的开始时间
) {

    /**
     * Stays -1 until the end of the display is stamped; because it is mutable and part of equals
     * and hashCode, setting it changes how the record compares and hashes.
     */
    var endTime = -1L                 //popup展示的结束时间

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupRecordData) return false

        if (popupId != other.popupId) return false
        if (sceneId != other.sceneId) return false
        if (isContainer != other.isContainer) return false
        if (contentId != other.contentId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable ids hash through Kotlin's Any?.hashCode, so a null id adds 0 rather than
        // throwing.
        var result = popupId.hashCode()
        result = 31 * result + sceneId.hashCode()
        result = 31 * result + isContainer.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "PopupRecordData(popupId=$popupId, sceneId=$sceneId, isContainer=$isContainer, contentId=$contentId, startTime=$startTime, endTime=$endTime)"
    }

}
