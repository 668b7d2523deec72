/*
 * Holds a lookup built on first access by createLookup through lazyWithStableMode.
 */
package app.ui

class ResourceHolder6 {
    val lookup by lazyWithStableMode(::createLookup)
}
