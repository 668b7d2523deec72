package app.ui

/**
 * What an icon is drawn from: its raw resource, its size in pixels (0 keeps the resource's own),
 * and its tint, either a theme attribute (the files name it tintAttr or tintColorAttr) or a colour
 * (color or tintColor); null colours leave the icon untinted.
 */
class IconSpec {
    @JvmField var iconRes: Int = 0
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var tintAttr: Int = 0
    @JvmField var tintColorAttr: Int = 0
    @JvmField var tintColor: Int? = null
    @JvmField var color: Int? = null
    @JvmField var autoMirrored: Boolean = false
}
