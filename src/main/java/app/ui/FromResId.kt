/*
 * A ContextStringProvider wrapping a function that builds a string from a Context. It is equal to
 * another provider only when their functions are equal.
 */
package app.ui

import android.content.Context

class FromResId(val provide: (Context) -> String) : ContextStringProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FromResId) return false

        // Plain lambdas compare by identity, so wrappers around separately created lambdas differ.
        if (provide != other.provide) return false

        return true
    }

    override fun hashCode(): Int {
        return provide.hashCode()
    }

    override fun toString(): String {
        return "FromResId(provide=$provide)"
    }
}
