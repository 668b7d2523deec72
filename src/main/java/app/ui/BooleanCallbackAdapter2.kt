/*
 * Forwards each BooleanCallback5 result to a Kotlin function as a boxed Boolean.
 */
package app.ui

class BooleanCallbackAdapter2(val callback: Function1<Boolean, Unit>) : BooleanCallback5 {
    override fun onResult(z: Boolean) {
        callback(java.lang.Boolean.valueOf(z))
    }
}
