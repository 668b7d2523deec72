/*
 * Wraps assemblyBindingViewModelClass in a deferred value made by LazyFactory2.createLazy.
 */
package app.ui

class ContainerHolder5 {
    val deferredValue = LazyFactory2.createLazy { assemblyBindingViewModelClass }
}
