/*
 * One collage, identified by collageId, with its ordered cell parameters.
 */
package app.ui

data class CollageParam(val collageId: String, val cells: List<CellParam>)
