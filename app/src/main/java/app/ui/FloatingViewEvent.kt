package app.ui

public class FloatingViewEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any two instances compare equal regardless of identity.
        return other is FloatingViewEvent
    }

    // Hashing is not supported for this type.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * This fixed text never reflects live values.
     */
    override fun toString(): String = "FloatingViewEvent(viewId=0, hashCode=0, resourcePages=null)"
}
