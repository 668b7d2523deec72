/*
 * Holds optional account fields; userName defaults to an empty string, every other field to null.
 */
package app.ui

data class TTAccountInfo(

    val token: String? = null,

    val avatar: String? = null,

    val userId: String? = null,

    val userName: String? = "",

    val deviceSecret: String? = null,

    val idTokenId: String? = null,

    )
