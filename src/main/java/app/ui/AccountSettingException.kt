/*
 * Wraps a throwable as a failure case of AccountSettingContract, with equality and hash code taken
 * from the throwable alone.
 */
package app.ui

class AccountSettingException(val throwable: Throwable) : AccountSettingContract() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSettingException) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int = throwable.hashCode()

    /**
     * The printed label is Exception, not the class name.
     */
    override fun toString(): String = "Exception(throwable=$throwable)"

}
