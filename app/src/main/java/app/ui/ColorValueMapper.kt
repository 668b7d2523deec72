package app.ui

import androidx.compose.ui.graphics.Color

/** color value mapping */
val ColorValueMapper: (Any?) -> Color = { value ->
    // false maps to a fixed color, anything else is an Int color value
    if (value == false) {
        Color.Transparent
    } else {
        // Everything except false must be an Int, so null, true or other types throw here.
        Color(value as Int)
    }
}
