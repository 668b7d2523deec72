/*
 * Holds an optional expiry year and month; toString renders them as month/year, with nulls as
 * empty text.
 */
package app.ui

data class ExpiryDate(val year: String?, val month: String?) {
    fun hasNonBlank(): Boolean = year.isNotNullOrBlank() || month.isNotNullOrBlank()

    override fun toString(): String {
        return (month ?: "").plus("/").plus(year ?: "")
    }
}
