/*
 * Describes an effect by file name, channel and type; the no-argument constructor gives empty
 * strings and zero.
 */
package app.ui

data class EffectResource(val fileName: String, val fileGeckoChannel: String, val type: Int) {
    constructor() : this("", "", 0)
}
