/*
 * Gives a thread-safe lazy value: the first read of value runs the initializer under a lock and
 * stores the result, and later reads return it without locking.
 */
package app.ui

import java.io.Serializable

class SafeLazy<T> @JvmOverloads constructor(internal var initializer: (() -> T)?, lock: Any? = null) : Lazy<T>, Serializable {

    /**
     * Holds the UninitializedValue sentinel until the initializer runs; it is volatile so the
     * unlocked first check sees a value that another thread stored.
     */
    @Volatile private var _value: Any? = UninitializedValue

    internal val lock = lock ?: this



    /**
     * Serialization writes out the computed value, so serializing forces initialization.
     */
    private fun writeReplace(): Any = EventChannel(value)

    override val value: T

        get() {

            val _v1 = _value



            if (_v1 !== UninitializedValue) {

                @Suppress("UNCHECKED_CAST")

                return _v1 as T

            }



            // Checks again under the lock so that only one thread runs the initializer, which is
            // then dropped.
            return synchronized(lock) {

                val _v2 = _value



                if (_v2 !== UninitializedValue) {

                    @Suppress("UNCHECKED_CAST") (_v2 as T)

                } else {

                    val typedValue = initializer!!()

                    _value = typedValue

                    initializer = null

                    typedValue

                }

            }

        }



    override fun isInitialized(): Boolean = _value !== UninitializedValue



    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
