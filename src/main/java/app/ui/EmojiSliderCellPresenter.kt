/*
 * A list page that binds the cell classes given to its constructor when created, and lets callers
 * show or hide an error view and a loading view. Five views sit in lazy holders, each built from
 * the same helper class with a different number.
 */
package app.ui

import android.view.View

import com.bytedance.ies.powerlist.PowerCell

import java.util.Collections

import kotlin.jvm.internal.AwS549S0100000_22

open class EmojiSliderCellPresenter(vararg val cellTypes: Class<out PowerCell<*>>) : PowerPageBase() {
    
    val contentView = LazyFactory2.create(AwS549S0100000_22(this, 61))
    val loadingView = LazyFactory2.create(AwS549S0100000_22(this, 60))
    val errorView = LazyFactory2.create(AwS549S0100000_22(this, 59))
    val footerView = LazyFactory2.create(AwS549S0100000_22(this, 62))
    val retryView = LazyFactory2.create(AwS549S0100000_22(this, 58))

    fun setErrorVisible(visible: Boolean) {
        if (visible) {
            addView(errorView.getValue() as View?)
        } else {
            // Removal goes through host with a one-element list, and is skipped when the holder
            // yields null.
            val value = errorView.getValue()
            if (value != null) {
                host.removeViews(Collections.singletonList(value))
            }
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) attachView(loadingView.getValue() as View?)
        else {
            detachView(loadingView.getValue() as View?)
        }
    }

    /**
     * Final, so subclasses choose their cells only through the constructor arguments.
     */
    final override fun onCreate() {
        bindCells(*cellTypes)
    }
}
