/*
 * Pairs a value of type k with an integer chunk size.
 */
package app.ui

import com.google.gson.k

internal data class ChunkWithMeta(val chunk: k, val chunkSize: Int)
