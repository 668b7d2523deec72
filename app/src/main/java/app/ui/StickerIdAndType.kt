/*
 * Immutable pair of string sets, one holding ids and one holding types.
 */
package app.ui

data class StickerIdAndType(val ids: Set<String>, val types: Set<String>)
