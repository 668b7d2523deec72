/*
 * Holds three optional entry-tracking strings; equals compares all three fields, the same
 * comparison data-class equality makes.
 */
package app.ui

data class LogData(val enterMethod: String?, val enterFrom: String?, val enterFromPage: String?) {
    override fun equals(other: Any?): Boolean {
        if (other !is LogData) return false
        return this.enterMethod == other.enterMethod && this.enterFrom == other.enterFrom && this.enterFromPage == other.enterFromPage
    }
}
