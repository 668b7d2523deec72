/*
 * Root of the PDP module hierarchy. It binds a module to a scope entry and declares the fragment
 * scope as its only parent scope. Subclasses share its lazily resolved goda manager and visible
 * flag, and must implement event handling.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2
import java.lang.ref.WeakReference

abstract class PdpScopedModule(val scope: SearchTreeEntry) : ParentScopeProvider {

  /**
   * The as? cast gives null when the manager is not a SeaGodaManagerV2, so callers chain with ?..
   */
  protected val godaLazy = lazy<SeaGodaManagerV2?> { scope.godaManager() as? SeaGodaManagerV2 }

  init {
    WeakReference(this)
  }

  var visible = false

  open fun onPrepare() {}

  override fun checkParentScope() {
    // The check uses the same single scope class that getParentScopes reports.
    ScopeChecker.check(this, arrayOf<Class<*>>(SeaPdpFragmentScope::class.java))

  }

  override fun getParentScopes() = mutableListOf<Class<*>>().apply {
    add(SeaPdpFragmentScope::class.java)
  }

  abstract fun handleEvent(event: String, clkArgs: List<*>?, isRnTrack: Boolean?, extra: Map<*, *>?): Boolean
}
