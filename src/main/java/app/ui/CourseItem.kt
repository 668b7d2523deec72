/*
 * Describes one course entry as a list item, holding the course data, its position and the string
 * resource for its submit button. The id comes from skuId and resId comes from submitButtonRes.
 * Equality, hashing and toString cover all seven constructor values.
 */
package app.ui

import androidx.annotation.StringRes
import com.bytedance.android.livesdk.chatroom.api.SMBCourse

class CourseItem(
    val skuId: Long,
    val description: String,
    val courseDetail: SMBCourse?,
    val schema: String,
    val courseIndex: Int,
    @StringRes
    val submitButtonRes: Int,
    val useMockIllustrator: Boolean,
) : BaseDiffItem6(), BioItem {

    override val id: Long
        get() = skuId

    override val itemType = ServiceType.COURSE

    override val title: String?
        get() = null

    /**
     * Returns the resource passed in by the caller, so each course can show its own button label.
     */
    override val resId: Int
        get() = submitButtonRes

    override fun equals(other: Any?) = this === other || (other is CourseItem
            && skuId == other.skuId
            && description == other.description
            && courseDetail == other.courseDetail
            && schema == other.schema
            && courseIndex == other.courseIndex
            && submitButtonRes == other.submitButtonRes
            && useMockIllustrator == other.useMockIllustrator)

    override fun hashCode() = (((((skuId.hashCode() * 31 + description.hashCode()) * 31 + (courseDetail?.hashCode() ?: 0)) * 31 +
            schema.hashCode()) * 31 + courseIndex.hashCode()) * 31 + submitButtonRes.hashCode()) * 31 + useMockIllustrator.hashCode()

    override fun toString() = "Course(skuID=$skuId, description=$description, courseDetail=$courseDetail, schema=$schema, courseIndex=$courseIndex, submitButtonRes=$submitButtonRes, useMockIllustrator=$useMockIllustrator)"
}
