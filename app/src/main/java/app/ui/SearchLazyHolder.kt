/*
 * Two lazily created nullable flags, each computing false on first access.
 */
package app.ui

@JvmField
internal val primaryLazy: Lazy<Boolean?> = lazy { false }

@JvmField
internal val secondaryLazy: Lazy<Boolean?> = lazy { false }
