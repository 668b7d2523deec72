package app.ui

/**
 * BaseError subclass that names the config string, printed as MissingConfiguration(config=...).
 */
data class MissingConfiguration(val config: String) : BaseError() {
    override fun toString(): String {
        return "MissingConfiguration(config=$config)"
    }
}
