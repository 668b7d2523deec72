/*
 * Both diff checks use data-class equality on color and height, so two items match only when both
 * fields are equal, and no change payload is ever offered.
 */
package app.ui

import webcast.data.TouchPointColor

data class DivideModel2(val color: TouchPointColor?, val height: Double) : DiffItem {

    override fun areItemTheSame(other: DiffItem?): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem?): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem?): Any? {
        return null
    }

    override fun toString(): String {
        return "DivideModel(color=$color, height=$height)"
    }
}
