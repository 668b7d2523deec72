/*
 * Holds three log definitions that share one tag: the given label, "container_click" and
 * "container_show". Each is built in a LazyProvider.create lambda with a null refer.
 */
package app.ui

class AdComponentState(
    val tag: String,
    val label: String,
    vararg contextValues: Any?
) : AbsLogicHolder(*contextValues) {
    override val internalLogics: Array<Logic<*>> = emptyArray()

    val lazyFirst = LazyProvider.create {
        LogDefiner.define(tag, label, null)
    }
    val lazySecond = LazyProvider.create {
        LogDefiner.define(tag, "container_click", null)
    }
    val lazyThird = LazyProvider.create {
        LogDefiner.define(tag, "container_show", null)
    }
}
