/*
 * Holds one request's options: an integer group, a panel string and three flags. Equality, hashing
 * and text all walk the fields in the order panel, useCheckUpdateMergedApi, abGroup,
 * useBeautyABGroupServerFiltering, disableCaching, not in constructor order. A new field must be
 * added to all three methods so that equal instances keep hashing alike.
 */
package app.ui

class RequestBeautyConfig(
    val abGroup: Int,
    val panel: String,
    val useCheckUpdateMergedApi: Boolean,
    val useBeautyABGroupServerFiltering: Boolean,
    val disableCaching: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestBeautyConfig) {
            return false
        }
        if (this.panel != other.panel) {
            return false
        }
        if (this.useCheckUpdateMergedApi != other.useCheckUpdateMergedApi) {
            return false
        }
        if (this.abGroup != other.abGroup) {
            return false
        }
        if (this.useBeautyABGroupServerFiltering != other.useBeautyABGroupServerFiltering) {
            return false
        }
        if (this.disableCaching != other.disableCaching) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Booleans go through ViewUtils5.hashBoolean and abGroup is added as its raw int, with the
        // running total multiplied by 31 before each step. Overflow wraps as ordinary Int
        // arithmetic does.
        return ((((this.panel.hashCode() * 31 + ViewUtils5.hashBoolean(this.useCheckUpdateMergedApi)) * 31 + this.abGroup) * 31 + ViewUtils5.hashBoolean(
            this.useBeautyABGroupServerFiltering
        )) * 31 + ViewUtils5.hashBoolean(this.disableCaching))
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("RequestBeautyConfig(panel=").append(
                this.panel
            ).append(", useCheckUpdateMergedApi=").append(this.useCheckUpdateMergedApi).append(
                ", abGroup="
            ).append(this.abGroup).append(", useBeautyABGroupServerFiltering=").append(
                this.useBeautyABGroupServerFiltering
            ).append(", disableCaching="
            )
                .append(this.disableCaching).append(')')
        )
    }
}
