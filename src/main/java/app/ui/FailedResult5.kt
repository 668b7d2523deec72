/*
 * The failure case of Result6. It carries the thrown error and prints as Failed.
 */
package app.ui

data class FailedResult5<T>(val error: Throwable) : Result6<T>() {
    override fun toString(): String {
        return "Failed(error=$error)"
    }
}
