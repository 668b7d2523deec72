/*
 * Holds a lazily built prompt-parameter JSON string exposed as a static field.
 */
package app.ui

object InspirationConstants {
    @JvmField
    val IMAGE_PARAMS_TYPE = LazyFactory.createLazy { """{"prompt_type":4}""" }
}
