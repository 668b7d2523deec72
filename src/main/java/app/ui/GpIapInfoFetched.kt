/*
 * Course detail holder that pairs the fetched course data with its product details; both must be
 * equal for two instances to be equal.
 */
package app.ui

import webcast.api.smb.GetSMBCourseDetailResponse

class GpIapInfoFetched(
    val data: GetSMBCourseDetailResponse.Data,
    val productInfo: ProductDetailInfo
) : CourseDetailHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GpIapInfoFetched) return false
        if (this.data != other.data) return false
        if (this.productInfo != other.productInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as data * 31 + product, over the same fields equals checks.
        return data.hashCode() * 31 + productInfo.hashCode()
    }

    override fun toString(): String {
        return "GpIapInfoFetched(data=$data, gpFetchProductResult=$productInfo)"
    }
}
