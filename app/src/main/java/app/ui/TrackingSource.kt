package app.ui

/**
 * Where the playbook being tracked came from: [value] counts only once [isSet].
 */
class TrackingSource(@JvmField var isSet: Boolean = false, @JvmField var value: String = "") {
    fun set(source: String) {
        value = source
        isSet = true
    }
}
