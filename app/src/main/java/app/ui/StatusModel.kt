package app.ui

import android.graphics.drawable.Drawable

/**
 * What a page's status view shows in place of its content (empty, no network, an error): an icon
 * (built from an icon builder, or a drawable) of a size, a title, a message or description (as
 * text or string resources), a link, and the view's type and style. Zero means unset.
 */
class StatusModel {
    @JvmField
    var type: Int = 0

    @JvmField
    var style: Int = 0

    @JvmField
    var iconType: Int = 0

    @JvmField
    var icon: IconDrawableBuilder? = null

    @JvmField
    var drawable: Drawable? = null

    @JvmField
    var iconVisibility: Int = 0

    @JvmField
    var iconWidth: Int = 0

    @JvmField
    var iconHeight: Int = 0

    @JvmField
    var title: CharSequence? = null

    @JvmField
    var titleRes: Int = 0

    @JvmField
    var message: CharSequence? = null

    @JvmField
    var description: CharSequence? = null

    @JvmField
    var descriptionRes: Int = 0

    @JvmField
    var linkTextRes: Int = 0

    @JvmField
    var linkColorRes: Int = 0
}
