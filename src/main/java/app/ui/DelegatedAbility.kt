/*
 * Read-only property delegate whose every read asks the owner handler, through resolveAbility20,
 * for the ability registered under abilityName, possibly null.
 */
package app.ui

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DelegatedAbility<T, V>(@JvmField val owner: BaseScheduleHandler, @JvmField val abilityName: String) : ReadOnlyProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return lazy({
            owner.resolveAbility20<T>(abilityName);
        }).value
    }
}
