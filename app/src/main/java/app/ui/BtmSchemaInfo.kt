/*
 * Holds a btm value and page id; the one-argument constructor fixes btm.
 */
package app.ui

data class BtmSchemaInfo(val btm: String, val btmPageId: String) {
    constructor(btmPageId: String) : this("c3631.d7883", btmPageId)
}
