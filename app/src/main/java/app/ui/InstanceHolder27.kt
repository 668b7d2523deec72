/*
 * Holds one InstanceHolder27, built the first time INSTANCE.value is read.
 */
package app.ui

class InstanceHolder27 {
    companion object {
        val INSTANCE = lazy {
            InstanceHolder27()
        }
    }
}
