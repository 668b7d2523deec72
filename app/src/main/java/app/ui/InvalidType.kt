package app.ui

/**
 * BaseError subclass carrying the type string, printed as InvalidType(type=...).
 */
data class InvalidType(val type: String) : BaseError() {
    override fun toString(): String {
        return "InvalidType(type=$type)"
    }
}
