/*
 * Holds two lazily computed flags, both of which are always false.
 */
package app.ui

class PublishDualFlagHolder {
    val primaryFlag by lazy { false }
    val secondaryFlag by lazy { false }

}
