/*
 * Finds, binds and unbinds abilities for each scope. Bindings are kept in AbilityStateStore as
 * SourceHolder entries under an abilityTag key. A holder wraps either an assem that provides its
 * own abilities (bindAbilities) or a SingleAbilityProvider around one instance (bindAbility,
 * registerAbility). getAbility reads a holder back and asks its provider by canonical class name,
 * after first searching the host tree for classes listed in AbilityClassLookup.hostAbilityClasses.
 * findScope picks target scopes, and observers added on the main thread remove bindings at
 * ON_DESTROY; when AssemMonitorConfig.enabled, get, bind and find-scope calls notify AssemMonitor
 * listeners and record begin/end timing.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.provider.impl.GScope
import com.bytedance.provider.vm.ScopeViewModel

object AbilityRegistry {

    /**
     * A host hit wins. Otherwise the result comes only from the SourceHolder stored under this
     * class and alias in the given scope, and it is null when no holder is stored or its provider
     * returns null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T: AbilityHolder> getAbility(scope: AbilityHost, clazz: Class<out T>, alias: String? = null): T {
        // The key joins the scope hash and thread name so begin and end records of one call can be
        // paired; the end key below is built the same way.
        val beginKey = "${scope.hashCode()}${ViewUtils2.currentThread().name}"
        if (AssemMonitorConfig.enabled) {
            val listeners = AssemMonitor.eventListeners
            if (listeners.size > 0) {
                for (listener in listeners) {
                    listener.onEventBegin(GetAbilityEvent)
                }
            }
            if (AssemEventFilter.shouldRecord(GetAbilityEvent)) {
                AssemMonitor.record(GetAbilityBeginRecord(GetAbilityEvent, beginKey, SystemClock.elapsedRealtimeNanos()))
            }
        }
        // Classes registered as host abilities are looked up in the host tree before bound
        // sources, and a hit returns at once.
        if (AbilityClassLookup.hostAbilityClasses.value.contains(clazz)) {
            //首先从注册表的 host 向上查找
            val hostAbility = findAbilityInHosts(scope, clazz)
            if (hostAbility != null) {
                return hostAbility as T
            }
        }
        // The alias is part of the tag, so this lookup only sees a binding made with the same
        // class and alias.
        val tag = abilityTag(clazz, alias)
        //从bind提供的方法找
        val targetAbility = (AbilityStateStore.getState(scope, tag ?: "source_default_key", SourceHolder::class.java, null)
            ?.source as SourceHolder?)?.provider?.provideAbility(clazz.canonicalName) as? AbilityHolder

        val endKey = "${scope.hashCode()}${ViewUtils2.currentThread().name}"
        if (AssemMonitorConfig.enabled) {
            val listeners = AssemMonitor.eventListeners
            if (listeners.size > 0) {
                for (listener in listeners) {
                    listener.onEventEnd(GetAbilityEvent)
                }
            }
            if (AssemEventFilter.shouldRecord(GetAbilityEvent)) {
                val time = SystemClock.elapsedRealtimeNanos()
                // isMain is true only when the call runs on the main looper's thread.
                val isMain = ViewUtils2.currentThread() == Looper.getMainLooper().thread
                AssemMonitor.record(GetAbilityEndRecord(GetAbilityEvent, endKey, time, isMain, clazz, targetAbility, scope))
            }
        }

        logAbility {
            "provide target ability $clazz from tag $tag -> $targetAbility"
        }
        if (targetAbility == null) {
            logAbility {
                "can not find ability $clazz in hosts and source $scope"
            }
        }
        return targetAbility as T
    }

    /**
     * The sequence is lazy, so parents are only visited until the nearest AbilityHost2 host
     * returns a non-null ability. Scopes whose host is not an AbilityHost2 are skipped, and null
     * comes back after the root, whose parentScope is null.
     */
    private fun findAbilityInHosts(scope: AbilityHost, clazz: Class<*>): AbilityHolder? {
        // 由当前 scope 逐级向上遍历
        val scopes = sequence<AbilityHost> {
            var current: AbilityHost? = scope
            while (current != null) {
                yield(current)
                current = current.tree.parentScope()
            }
        }
        var target: AbilityHolder? = null
        for (current in scopes) {
            val targetAbility = (current.host as? AbilityHost2)?.getAbility(clazz)
            if (targetAbility != null) {
                target = targetAbility as AbilityHolder
                break
            }
        }
        return target
    }

    /**
     * Both class refs become Java classes; the ability is asked of the host that ScopeChecker
     * finds for target, and the result is null when no host is found.
     */
    @JvmStatic
    public fun getAbilityByClassRefs(scope: AbilityHost, target: KClassRef2, ability: KClassRef2): Any? {
        return ScopeChecker.findAbilityHost(scope, AssemNameResolver.javaClassOf(target))
            ?.getAbility(AssemNameResolver.javaClassOf(ability))
    }

    @JvmStatic
    fun <T : AbilityHolder> getAbilityOrThrow(scope: AbilityHost, clazz: Class<out T>): T {
        // A null result and any exception from getAbility both end as an Exception whose message
        // is the scope description and whose cause is the original error, logged first.
        return try {
            val ability: T? = getAbility(scope, clazz)
            ability ?: throw IllegalStateException("can not find ability $clazz")
        } catch (e: Throwable) {
            val description = ScopeLookup2.scopeDescription(scope, clazz)
            AbilityRegistry.logAbility {
                "can not find $clazz in scope $scope: $description"
            }
            throw Exception(description, e)
        }
    }

    /**
     * The declared abilities come from assem.abilities, or else from SourceLookup2 by the class's
     * canonical name; with none, only the monitor end is recorded. Each ability is bound under its
     * unaliased tag in the scope found for its registered scope class, with the assem itself as
     * provider, so a non-AbilityProvider assem gets only a log line.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun bindAbilities(assem: AssemHost) {
        val beginKey = assem.hashCode().toString()
        if (AssemMonitorConfig.enabled) {
            val listeners = AssemMonitor.eventListeners
            if (listeners.size > 0) {
                for (listener in listeners) {
                    listener.onEventBegin(BindAbilityEvent)
                }
            }
            if (AssemEventFilter.shouldRecord(BindAbilityEvent)) {
                AssemMonitor.record(BindAbilityBeginRecord(BindAbilityEvent, beginKey, SystemClock.elapsedRealtimeNanos()))
            }
        }
        run bind@{
            //find bind ability
            //在每个 ui 这里传入所有的通过注解注册的 ability <class -> provider>
            val abilities = assem.abilities as? Array<Class<out AbilityHolder>>
                ?: SourceLookup2.abilitiesOf(assem.javaClass.canonicalName)?.let { found -> Array(found.size) { index -> found[index] } }
                ?: return@bind
            if (abilities.isNotEmpty()) {
                val bindList = assem.abilities as? Array<Class<out AbilityHolder>>
                    ?: SourceLookup2.abilitiesOf(assem.javaClass.canonicalName)?.let { found -> Array(found.size) { index -> found[index] } }
                if (bindList != null && bindList.isNotEmpty() && assem is AbilityProvider) {
                    bindList.forEach { ability ->
                        //根据 ability 反向查找 scope
                        val target = findScope(assem, SourceLookup2.scopeClassOf(ability))
                        if (target != null) {
                            logAbility {
                                "$assem bind ability $ability to scope $target"
                            }
                            AbilityStateStore.putState(target, SourceHolder(assem), SourceHolder::class.java, abilityTag(ability, null) ?: "source_default_key")
                        }
                    }

                    //随生命周期销毁自动解绑
                    val unbindOnDestroy = {
                        assem.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                // At destroy each scope is found again with the same lookup used
                                // for binding, and the unaliased tag is removed from it.
                                bindList.forEach { ability ->
                                    findScope(assem, SourceLookup2.scopeClassOf(ability))?.let { scope ->
                                        unbindAbility(scope, ability)
                                    }
                                }
                            }
                        })
                    }
                    //生命周期监听需在主线程注册
                    if (ViewUtils2.currentThread() == Looper.getMainLooper().thread) {
                        // On the main thread the observer is added at once, after all bindings
                        // were stored.
                        unbindOnDestroy()
                    } else {
                        // Off the main thread the observer is added later from the main handler,
                        // so bindings exist before their unbind observer does.
                        ViewUtils2.postToHandler(ScopeLookup2.mainHandler.value, Runnable { unbindOnDestroy() })
                    }
                    // Leaves the bind block without the missing-provider log but still reaches the
                    // monitor end below.
                    return@bind
                }
                logAbility {
                    "can not find ability provider for $assem"
                }
            }
        }
        val endKey = assem.hashCode().toString()
        if (AssemMonitorConfig.enabled) {
            val listeners = AssemMonitor.eventListeners
            if (listeners.size > 0) {
                for (listener in listeners) {
                    listener.onEventEnd(BindAbilityEvent)
                }
            }
            if (AssemEventFilter.shouldRecord(BindAbilityEvent)) {
                val time = SystemClock.elapsedRealtimeNanos()
                val isMain = ViewUtils2.currentThread() == Looper.getMainLooper().thread
                AssemMonitor.record(BindAbilityEndRecord(BindAbilityEvent, endKey, time, isMain, assem))
            }
        }
    }

    /**
     * AbilityClassLookup.useHostScopes picks the mode. A GScope class, and in host-scope mode also
     * a null class, maps straight to GScope.LL. Otherwise the owner and then its
     * ScopeLookup2.parentOf chain are checked nearest first, and the first match yields
     * ScopeLookup2.scopeOf of that object; running out of parents throws IllegalAccessException.
     */
    @JvmStatic
    fun findScope(owner: LifecycleOwner, scopeClass: Class<*>?): AbilityHost? {
        if (!AbilityClassLookup.useHostScopes) {
            if (scopeClass != GScope::class.java) {
                if (AssemMonitorConfig.enabled) {
                    val listeners = AssemMonitor.eventListeners
                    if (listeners.size > 0) {
                        for (listener in listeners) {
                            listener.onEventBegin(FindScopeEvent)
                        }
                    }
                    if (AssemEventFilter.shouldRecord(FindScopeEvent)) {
                        AssemMonitor.record(FindScopeBeginRecord(FindScopeEvent, "default", SystemClock.elapsedRealtimeNanos()))
                    }
                }
                var current: Any? = owner
                while (current != null) {
                    // Walking superclasses lets a scope declared for a base class match an owner
                    // that extends it.
                    var clazz: Class<*>? = current.javaClass
                    while (clazz != null) {
                        if (ListUtils17.contains(ScopeLookup2.scopesOf(clazz), scopeClass)) {
                            val scope = ScopeLookup2.scopeOf(current)
                            if (AssemMonitorConfig.enabled) {
                                val listeners = AssemMonitor.eventListeners
                                if (listeners.size > 0) {
                                    for (listener in listeners) {
                                        listener.onEventEnd(FindScopeEvent)
                                    }
                                }
                                if (AssemEventFilter.shouldRecord(FindScopeEvent)) {
                                    val time = SystemClock.elapsedRealtimeNanos()
                                    val isMain = ViewUtils2.currentThread() == Looper.getMainLooper().thread
                                    AssemMonitor.record(FindScopeEndRecord(FindScopeEvent, "default", time, isMain))
                                }
                            }
                            return scope
                        }
                        clazz = clazz.superclass
                    }
                    current = ScopeLookup2.parentOf(current)
                }
                //if not find throw
                throw IllegalAccessException(
                    "can not find scope define for lifecycleOwner! $owner"
                )
            }
            return GScope.LL
        }
        if (scopeClass != GScope::class.java && scopeClass != null) {
            var current: Any? = owner
            while (current != null) {
                // Here only AbilityHost2 objects can match, through their own scopes list, with no
                // superclass walk.
                if (current is AbilityHost2 && current.scopes.contains(scopeClass)) {
                    return ScopeLookup2.scopeOf(current)
                }
                current = ScopeLookup2.parentOf(current)
            }
            //if not find throw
            throw IllegalAccessException(
                "can not find scope define for lifecycleOwner! $owner"
            )
        }
        return GScope.LL
    }

    /**
     * For a class named a.B, alias null gives "ability-tag-a.B-" and alias "x" gives
     * "ability-tag-a.B-x", so binding, lookup and unbinding must pass the same alias.
     */
    @JvmStatic
    fun abilityTag(clazz: Class<out AbilityHolder>, alias: String? = null): String {
        //避免不同别名下的 ability 被覆盖
        return "ability-tag-${clazz.name}-${alias ?: ""}"
    }

    /**
     * 提供运行时动态绑定注册的 ability 能力
     *
     * @param owner 用于查找 scope 的生命周期
     * @param scopeClass 注册 ability 所在 scope 的 class ，目的约束 ability 的定义域
     * @param ability ability 实例
     * @param abilityClass ability 约束类别
     * @param abilityOwner ability 的生命周期
     * @param alias ability 别名
     */
    @JvmStatic
    fun registerAbility(
        owner: LifecycleOwner,
        scopeClass: Class<Any>,
        ability: AbilityHolder?,
        abilityClass: Class<out AbilityHolder>, abilityOwner: LifecycleOwner?, alias: String?) {
        // Nothing is bound when findScope returns null; an exception from findScope reaches the
        // caller.
        findScope(owner, scopeClass)?.let { bindAbility(it, ability, abilityClass, alias, abilityOwner)  }
    }

    @JvmStatic
    fun bindAbility(scope: AbilityHost, ability: AbilityHolder?, clazz: Class<out AbilityHolder>, alias: String? = null, owner: LifecycleOwner? = null) {
        // The wrapper returns this instance only for clazz's canonical name, which is what
        // getAbility asks for; a null ability is stored too and reads back as null.
        val target = SingleAbilityProvider(clazz, ability)
        logAbility {
            "bind ability $clazz into $scope"
        }
        AbilityStateStore.putState(scope, SourceHolder(target), SourceHolder::class.java, abilityTag(clazz, alias) ?: "source_default_key")

        // Without an owner the binding stays until unbindAbility or unregisterAbility is called
        // with the same class and alias.
        owner?.let { lifecycleOwner ->
            //随 owner 销毁自动解绑
            val unbindOnDestroy = {
                lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        unbindAbility(scope, clazz, alias)
                    }
                })
            }
            // Off the main thread the observer registration is posted to the main handler and the
            // method returns; on it the observer is added directly.
            if (ViewUtils2.currentThread() != Looper.getMainLooper().thread) {
                ViewUtils2.postToHandler(ScopeLookup2.mainHandler.value, Runnable { unbindOnDestroy() })
                return
            }
            unbindOnDestroy()
        }
    }

    @JvmStatic
    fun logAbility(function: () -> String) {
        // The message lambda runs only when the feature flag allows ability logs and
        // AssemConfig.logEnabled is set; runCatching drops any exception from building or writing
        // it.
        if (!FeatureFlags.abilityLogDisabled.value && AssemConfig.logEnabled) {
            kotlin.runCatching {
                AssemConfig.logger?.log("Ability", function())
            }
        }
    }

    @JvmStatic
    fun unregisterAbility(owner: LifecycleOwner, scopeClass: Class<Any>, abilityClass: Class<out AbilityHolder>, alias: String?) {
        // Mirrors registerAbility, so the same scope class and alias as the registration are
        // needed to remove it.
        findScope(owner, scopeClass)?.let {
            unbindAbility(it, abilityClass, alias)
        }
    }

    @JvmStatic
    fun unbindAbility(scope: AbilityHost, clazz: Class<out AbilityHolder>, alias: String? = null) {
        logAbility {
            "unbind ability $clazz from $scope"
        }
        AbilityStateStore.removeState(scope, SourceHolder::class.java, abilityTag(clazz, alias) ?: "source_default_key")
    }

    @JvmStatic
    fun getScope(assem: AssemHost): AbilityHost {
        // With useVAssemScope the assem's vAssemScope is used; otherwise attachScope runs first
        // and the assem itself serves as scope, so the cast throws ClassCastException if it is not
        // an AbilityHost.
        return if(AssemConfig.useVAssemScope) {
            assem.vAssemScope
        } else {
            CategoryAbilityUtils.attachScope(assem)
            assem as AbilityHost
        }
    }

    @JvmStatic
    fun createAssemScope(pin: CardViewHolder): AbilityHost {
        // ViewModelProvider gives back the same ScopeViewModel for repeated calls with the same
        // store owner, so such calls share one view model.
        return ViewModelProvider(pin.viewModelStoreOwner()).get(ScopeViewModel::class.java)
            .RF2("assem_logic_scope")
    }
}
