package app.ui

/**
 * What a page observer is registered with in the scene lifecycle dispatcher.
 */
class ActivityCallbackWrapper(val observer: LifecycleObserver3)
