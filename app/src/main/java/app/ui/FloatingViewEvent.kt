package app.ui

public class FloatingViewEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any two instances compare equal regardless of identity.
        return other is FloatingViewEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int {
        return 0
    }

    /**
     * This fixed text never reflects live values.
     */
    override fun toString(): String = "FloatingViewEvent(viewId=0, hashCode=0, resourcePages=null)"
}
