/*
 * Resolves the view for viewStubId in the holder into a ViewGroup container once, at construction,
 * inflating it first if it is still a ViewStub; subclasses supply the id and content, and a
 * refresh resets, then hides the container.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

/**
 * 按 viewStubId 查找容器，若为 ViewStub 则在构造时先 inflate。
 */
abstract class BaseViewStubHolder(holder: BaseViewHolder3?) : NearbyListener {

    abstract val viewStubId: Int

    var prepared = false

    open var positionCallback: (Int) -> Unit = {}

    /** 实际关联的view */
    val container: ViewGroup? =
        when (val targetView = holder?.findViewById<View>(viewStubId)) {
            is ViewStub -> {
                val stubView = targetView.inflate()
                (stubView as? ViewGroup)?.apply {
                    // Giving the inflated root the stub's id means a later lookup with the same id
                    // takes the ViewGroup branch instead of inflating again.
                    this.id = viewStubId
                }
                stubView as? ViewGroup
            }

            is ViewGroup -> {
                targetView
            }

            else -> {
                null
            }
        }

    override fun onSetup(action: () -> Unit) {
    }

    override fun onPrepare() {
    }

    override fun onRefresh() {
        onReset()
        // 8 is the value of View.GONE.
        container?.updateVisibility(8)
    }

    override fun onReset() {
    }

    abstract fun prepareContent()
}
