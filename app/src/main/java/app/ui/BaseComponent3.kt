package app.ui

/**
 * The base of a creation page's logic component: it offers the page's other components its api
 * ([getApiComponent]) and finds theirs in the page's [diContainer]; the page steps it through
 * create, resume and destroy.
 */
abstract class BaseComponent3 : BaseComponent<ComponentMarker>() {
    abstract val diContainer: DiContainer
}
