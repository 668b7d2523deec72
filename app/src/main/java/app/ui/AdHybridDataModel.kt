/*
 * Holds ad fields as an immutable value whose defaults are empty strings, -1 for the numbers and
 * false for the flags.
 */
package app.ui

data class AdHybridDataModel (

    val creativeId:String? = "",
    val logExra:String? = "",
    val groupId:String? = "",
    val chargeType: Int? = -1,
    val systemOrigin: Int? = -1,
    val isAd:Boolean? = false,
    val hasSparkLoaderNullReCreate:Boolean = false
)
