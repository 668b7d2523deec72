/*
 * Holds two writable enabled flags and two nullable status values, and turns the status values
 * into a small permission code. Equality, hashing and toString read only coHost and multiGuest.
 */
package app.ui

class PermissionStatus2() {
    var coHostEnabled: Boolean = false;

    var multiGuestEnabled: Boolean = false;

    val coHost: Boolean? = null;

    val multiGuest: Boolean? = null;

    // -1 while either status is unknown; otherwise bit 0 is coHost and bit 1 is multiGuest
    fun getPermissionCode() : Int =
        if ((coHost != null) and (multiGuest != null)) {
            // The outer test uses and, which evaluates both sides. Once both values are non-null,
            // the branches cover all four true/false combinations; for example, coHost true and
            // multiGuest false gives 1.
            if (coHost == true && multiGuest == true) {
                3;
            } else if (coHost == true && multiGuest == false) {
                1;
            } else if (multiGuest == true && coHost == false) {
                2;
            } else {
                0;
            }
        } else
            (-1);

    override
    fun toString(): String =
        "PermissionStatus(" +
                "coHost=$coHost, " +
                "multiGuest=$multiGuest)"

    /**
     * The enabled flags take no part here, so instances that differ only in coHostEnabled or
     * multiGuestEnabled are equal.
     */
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherPermissionStatus = other as? PermissionStatus2 ?: return false
        if (coHost != otherPermissionStatus.coHost) {
            return false
        }
        if (multiGuest != otherPermissionStatus.multiGuest) {
            return false
        }
        return true
    }

    override
    /**
     * Each Boolean? hashes to 0 for null, 1231 for true and 1237 for false, so both null give 0 *
     * 31 + 0 = 0.
     */
    fun hashCode(): Int {
        var result = coHost.hashCode();
        result = result * 31 + multiGuest.hashCode();
        return result
    }
}
