package app.ui

import android.content.Context

/**
 * Collects what a text sheet shows: its title, its message, whether a tap outside or back closes
 * it and whether it has a cancel button. Resource ids are read from the builder's context.
 */
open class TextSheetBuilder(@JvmField val context: Context) {
    @JvmField
    var title: CharSequence? = null

    @JvmField
    var message: CharSequence? = null

    @JvmField
    var cancelable: Boolean = true

    @JvmField
    var showCancelButton: Boolean = true

    fun setTitle(title: CharSequence?): TextSheetBuilder {
        this.title = title
        return this
    }

    fun setTitle(titleRes: Int): TextSheetBuilder = setTitle(context.getString(titleRes))

    fun setTitle2(title: CharSequence?): TextSheetBuilder = setTitle(title)

    fun setTitleRes(titleRes: Int): TextSheetBuilder = setTitle(titleRes)

    fun setMessage(message: CharSequence?): TextSheetBuilder {
        this.message = message
        return this
    }

    fun setMessage(messageRes: Int): TextSheetBuilder = setMessage(context.getString(messageRes))

    fun setMessageRes(messageRes: Int): TextSheetBuilder = setMessage(messageRes)
}
