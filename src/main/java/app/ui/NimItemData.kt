/*
 * Holds a LoopData list, and each instance made without one gets its own new empty ArrayList.
 */
package app.ui

data class NimItemData(val loopDataList: List<LoopData> = ArrayList())
