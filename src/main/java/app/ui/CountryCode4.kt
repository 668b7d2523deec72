package app.ui

import kotlin.jvm.internal.AFwS216S0000000_35

data class CountryCode4(
    val nameRes: Int,
    val nameIndex: String,
    val alpha2: String,
    val code: String,
) {
    override fun toString(): String =
        "CountryCode(nameRes=$nameRes, nameIndex=$nameIndex, alpha2=$alpha2, code=$code)"

    companion object {
        val COUNTRIES by lazy(AFwS216S0000000_35.`get$arr$`(523))
    }
}
