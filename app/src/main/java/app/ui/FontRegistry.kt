package app.ui

import android.graphics.Typeface

/**
 * The text styles of the app's UI kit, by type. The kit's table of styles is not among the files,
 * so every type resolves to the body style: 15dp text on 20dp lines in the default typeface.
 */
object FontRegistry {
    @JvmStatic
    fun resolveFontAttr(type: Int, followFontScale: Boolean, legacy: Boolean): FontAttr =
        FontAttr(15, 20, Typeface.DEFAULT, 1f, null)
}
