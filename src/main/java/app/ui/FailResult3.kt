/*
 * Represents a failed LazyValueHolder4 result that holds a Throwable. Its equals and hashCode do
 * not compare the error by identity. They compare the error's class, its message and its first
 * stack frame, so two failures raised at the same place with the same message are equal.
 */
package app.ui

import java.util.Arrays

class FailResult3<out T : Any>(val error: Throwable) : LazyValueHolder4<T>() {

    override fun equals(other: Any?): Boolean = other is FailResult3<*> && with(other) {
        (this@FailResult3.error::class == error::class
                && this@FailResult3.error.message == error.message
                && this@FailResult3.error.stackTrace[0] == error.stackTrace[0])
    }

    /**
     * Hashes the same three values that equals compares, so equal instances always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return Arrays
            .hashCode(
                arrayOf(
                    error::class,
                    error.message,
                    error.stackTrace[0]
                )
            )
    }

    override fun toString(): String {
        return "Fail(error=$error)"
    }
}
