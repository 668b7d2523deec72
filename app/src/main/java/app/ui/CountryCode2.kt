/*
 * Describes one country entry with a name resource id, a mutable index string, an alpha2 value, a
 * code and a display name.
 */
package app.ui

data class CountryCode2(
    val nameRes: Int,
    var nameIndex: String,
    val alpha2: String,
    val code: String,
    val countryName: String
) {
    /**
     * The label printed is CountryCode, not CountryCode2.
     */
    override fun toString(): String {
        return "CountryCode(" +
                "nameRes=" + nameRes + ", " +
                "nameIndex=" + nameIndex + ", " +
                "alpha2=" + alpha2 + ", " +
                "code=" + code + ", " +
                ("countryName=" + countryName) +
                ")"
    }
}
