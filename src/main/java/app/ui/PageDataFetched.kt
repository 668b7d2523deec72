/*
 * Course detail holder that carries only the fetched course data; equality, hash and text all come
 * from that one data object.
 */
package app.ui

import webcast.api.smb.GetSMBCourseDetailResponse

class PageDataFetched(
    val data: GetSMBCourseDetailResponse.Data
) : CourseDetailHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageDataFetched) return false
        if (this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "PageDataFetched(data=$data)"
    }
}
