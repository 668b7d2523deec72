/*
 * Interface for types that expose a read-only, non-null String name.
 */
package app.ui

interface NamedItem {
    val name: String
}
