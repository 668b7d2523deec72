/*
 * Base class for pendant overlays drawn over the head card. Each holder wraps one view and gets
 * its scope, list helper, monitor and lifecycle manager through delegates on the host scope. The
 * container calls onAttached after creating a holder, binds a value through bindValue, and calls
 * onDetached when it removes the holder; a false result from bindValue makes the container drop
 * the holder.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.SeaHeadViewHolderScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope

abstract class BasePendantHolder<T : View, VO : Any?>(val view: T, val hostScope: SearchTreeEntry) : ParentScopeProvider {

    /**
     * Set to true by the head card when one of this pendant's tags is hidden.
     */
    var hidden: Boolean = false

    var renderInfo: SeaHeadPendantNode? = null

    /**
     * Filled only when the value was parsed from JSON; a ready model is bound without being stored
     * here.
     */
    var boundValue: VO? = null

    private val holderVScope: HeadPendantScope by hostScope.dependency()

    val listHelper: ISeaListHelper by hostScope.dependency()
    private val monitorProxy: IMonitorProxy by hostScope.dependency()
    private val lifecycleManager: ISeaArchViewLifecycleManager by hostScope.dependency()

    abstract fun createLayoutParams(): FrameLayout.LayoutParams?

    abstract fun bindValue(value: VO?): Boolean

    open fun onAttached() {

    }

    open fun onDetached() {

    }

    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SeaPdpFragmentScope::class.java, SeaHeadViewHolderScope::class.java))
    }

    final override fun getParentScopes(): MutableList<Class<*>> {
        return mutableListOf(SeaPdpFragmentScope::class.java, SeaHeadViewHolderScope::class.java)
    }
}
