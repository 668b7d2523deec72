/*
 * Holds an optional anchor uid, course id and list of course videos as an ExtraParamMarker value.
 * Every field is nullable, and the no-argument constructor leaves all three null. Equality and
 * hashing compare all three fields by value.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo

class CourseDetailSource constructor(videoList: List<SMBCourseVideo>?, anchorUid: Long?, courseId: Long?) : ExtraParamMarker {
    val anchorUid: Long?
    val courseId: Long?
    val videoList: List<SMBCourseVideo>?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseDetailSource) return false
        if (this.anchorUid != other.anchorUid) return false
        if (this.courseId != other.courseId) return false
        if (this.videoList != other.videoList) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0. Example: anchorUid 1, courseId 2 and videoList null give 1*31+2 =
        // 33, then 33*31+0 = 1023; all null gives 0.
        var hash = this.anchorUid?.hashCode() ?: 0
        hash = hash * 31 + (this.courseId?.hashCode() ?: 0)
        hash = hash * 31 + (this.videoList?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("CourseDetailGScopeSource(")
        builder.append("anchorUid=").append(this.anchorUid)
        builder.append(", ")
        builder.append("courseId=").append(this.courseId)
        builder.append(", ")
        builder.append("videoList=").append(this.videoList)
        builder.append(')')
        return builder.toString()
    }

    init {
        this.anchorUid = anchorUid
        this.courseId = courseId
        this.videoList = videoList
    }

    constructor() : this(null, null, null)
}
