/*
 * Links one measurement scope to player status providers held in two observable registries, and
 * relays that scope's start, stop, pause and resume events to the listener set by bindTo. bind
 * subscribes to both registries and calls canPlayWith on every current provider. Any change in
 * either registry calls it again on all providers in both registries. release calls canPlay for
 * the scope on each provider and then removes both subscriptions.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules

class DualSourceEventDispatcher(
    val scope: MeasurementKey,
    val primaryRegistry: ObservableCache<String, PlayerStatusSource>,
    val secondaryRegistry: ObservableCache<String, PlayerStatusSource>
) : PlayerBindable,
    PlayerEventListener {
    /**
     * This stays null until bindTo runs, so events that arrive earlier pass the scope check and
     * are then dropped.
     */
    var parentListener: PlayerEventListener? = null

    override fun bindTo(compositeListener: CompositeListener) {
        parentListener = compositeListener
    }

    fun bind() {
        // The changed value is ignored. Each change calls canPlayWith again on every item in both
        // registries, including providers that already had it.
        primaryRegistry.observe(this) { newProvider ->
            applyToProviders()
        }
        secondaryRegistry.observe(this) { newProvider ->
            applyToProviders()
        }
        // This immediate pass covers providers that were present before the subscriptions began.
        applyToProviders()
    }

    fun applyToProviders() {
        for (provider in primaryRegistry.items()) {
            provider.canPlayWith(scope, this)
        }
        for (provider in secondaryRegistry.items()) {
            provider.canPlayWith(scope, this)
        }
    }

    override fun release() {
        for (provider in primaryRegistry.items()) {
            provider.canPlay(scope)
        }
        for (provider in secondaryRegistry.items()) {
            provider.canPlay(scope)
        }
        primaryRegistry.removeObserver(this)
        secondaryRegistry.removeObserver(this)
    }

    override fun onStart(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        // Events tagged with any other scope are ignored.
        if (scope != this.scope) return

        val isDebug = MeasurementDependencyModules.instance.isDebug()

        if (isDebug) { ; }

        parentListener?.onStart(scope, type, params)
    }

    override fun onStop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return
        parentListener?.onStop(scope, type, params)
    }

    override fun onPause(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return

        if (MeasurementDependencyModules.instance.isDebug()) {
        }

        parentListener?.onPause(scope, type, params)
    }

    override fun onResume(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (scope != this.scope) return
        parentListener?.onResume(scope, type, params)
    }
}
