/*
 * Element store state: the current element and the integer that currentElement compares with 1.
 */
package app.ui

data class ComponentElementState(
    var element: ElementState?,
    var state: Int
)
