/*
 * A signup event that names a view type. Two instances are equal exactly when their viewType
 * strings are equal. hashCode uses the same field, so equal events hash alike.
 */
package app.ui

class JumpToLoginOrSignupState(val viewType: String) : SignupEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JumpToLoginOrSignupState) {
            return false
        }
        val rqe = other
        return viewType == rqe.viewType
    }

    override fun hashCode(): Int {
        return viewType.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("JumpToLoginOrSignup(viewType=").append(viewType).append(')'))
    }
}
