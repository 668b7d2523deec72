/*
 * Holds one picked billing address as up to five named parts and renders them as one
 * comma-separated line. Only the five constructor fields take part in equality and hashing, so
 * isSelected and formattedText can change without changing how an instance behaves in sets or
 * maps.
 */
package app.ui

class BillingLocation constructor(
    val region: String = "",
    val state: String = "",
    val county: String = "",
    val city: String = "",
    val province: String = ""
) {
    var isSelected: Boolean = false
    var formattedText: String = ""

    companion object {
        const val DEFAULT_CODE: Int = 0
    }


    /**
     * Parts are joined from smallest to largest, and each non-empty part except region is followed
     * by ", ". For example, city "Austin", state "TX" and region "US" give "Austin, TX, US", while
     * an empty region leaves a trailing ", ".
     */
    override fun toString(): String {
        return StringBuilder().apply {
            if (city.isNotEmpty()) {
                this.append(city).append(", ")
            }
            if (county.isNotEmpty()) {
                this.append(county).append(", ")
            }
            if (province.isNotEmpty()) {
                this.append(province).append(", ")
            }
            if (state.isNotEmpty()) {
                this.append(state).append(", ")
            }
            if (region.isNotEmpty()) {
                this.append(region)
            }

        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingLocation) return false

        if (region != other.region) return false
        if (state != other.state) return false
        if (county != other.county) return false
        if (city != other.city) return false
        if (province != other.province) return false

        return true
    }

    override fun hashCode(): Int {
        var result = region.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + county.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + province.hashCode()
        return result
    }
}
