/*
 * Holds the key pair, session token, service id and upload host.
 */
package app.ui

data class MinisReportAuthKey(
    val accessKey: String = "",
    val secretKey: String = "",
    val sessionToken: String = "",
    val serviceId: String = "",
    val uploadHost: String = ""
)
