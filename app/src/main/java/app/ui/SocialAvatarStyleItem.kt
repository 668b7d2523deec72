/*
 * Wraps one StyleOption as a single selectable social avatar style entry.
 */
package app.ui

data class SocialAvatarStyleItem(

    val selection: StyleOption,

)
