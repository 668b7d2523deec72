/*
 * Holds identity, version, source, timing and cache-hit details for one loaded template, with
 * helpers that turn nullable fields into strings for display or logging.
 */
package app.ui

data class NodeInfo(
    val url: String,
    val name: String,
    val version: String,
    val geckoVersion: Long? = null,
    val templateFrom: String? = null,
    val loadSeq: String? = null,
    val templateJsonStr: String? = null,
    val parseElementStart: Long? = null,
    val parseElementEnd: Long? = null,
    val hitPreDecode: Boolean = false,
    val hitPreload: Boolean = false
) {

    fun getTemplateFromOrEmpty(): String {
        // A null source becomes an empty string, so callers never receive null.
        return templateFrom ?: ""
    }

    fun geckoVersionString(): String {
        // Kotlin prints a null Long as the text null here, not as an empty string.
        return geckoVersion.toString()
    }

    override fun toString(): String {
        return "MynaTemplateInfo(url=" + url + ", name=" + name + ", version=" + version +
            ", geckoVersion=" + geckoVersion + ", templateFrom=" + templateFrom + ", loadSeq=" + loadSeq +
            ", templateJsonStr=" + templateJsonStr + ", parseElementStart=" + parseElementStart +
            ", parseElementEnd=" + parseElementEnd + ", hitPreDecode=" + hitPreDecode +
            ", hitPreload=" + hitPreload + ")"
    }
}
