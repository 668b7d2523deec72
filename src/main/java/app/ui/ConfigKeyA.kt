/*
 * Caches the primary key on first read; any null yields an empty string.
 */
package app.ui

object ConfigKeyA {

    val keyA by lazy {
        placeholder()?.primaryKey() ?: ""
    }
}
