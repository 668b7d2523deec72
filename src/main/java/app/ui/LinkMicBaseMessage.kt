package app.ui

/**
 * Generated equals and hashCode compare content as an array reference, not by its bytes.
 */
data class LinkMicBaseMessage(
    // encode type
    val encodeType: LinkMicPlayType,

    // byte[] content
    val content: ByteArray,

    // message extra field
    val extra: LinkMicImMessageExtra,
)
