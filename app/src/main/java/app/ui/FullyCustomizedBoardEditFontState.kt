/*
 * Holds a OneShot list of font strings, initially empty, and a OneShot nullable Typeface,
 * initially null.
 */
package app.ui

import android.graphics.Typeface

data class FullyCustomizedBoardEditFontState(
    val currentFont: OneShot<List<String>> = OneShot(ArrayList()),
    val onFontSelected: OneShot<Typeface?> = OneShot(null),
) : ViewState
