/*
 * Exposes one lazily computed flag that is always false.
 */
package app.ui

class PublishConfigHolder {
    val configFlag by lazy { false }
}
