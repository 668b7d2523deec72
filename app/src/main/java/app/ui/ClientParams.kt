/*
 * Carries client context values; every field is nullable, and platform defaults to "android".
 */
package app.ui

data class ClientParams(
    val url:String? = null,
    val platform:String? = "android",
    val deviceBrand:String? = null,
    val appId:String? = null,
    val appVersion:String? = null,
    val theme:String? = null
){
}
