package app.ui

/**
 * A view of the model-view-presenter pages, over events of type E.
 */
interface MvpView<E> {
    fun getTitle(): String
}
