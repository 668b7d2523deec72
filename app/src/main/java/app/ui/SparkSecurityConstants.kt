/*
 * Shares one mutable string-keyed map, built through LazyFactory, as a JVM static field.
 */
package app.ui

class SparkSecurityConstants {

    companion object {

        @JvmField
        val config = LazyFactory.createLazy { mutableMapOf<String, Any?>() }
    }
}
