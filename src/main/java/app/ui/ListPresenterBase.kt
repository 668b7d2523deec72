/*
 * Base presenter for paged lists that tracks page count and loading flags. On a page change it
 * sets pageChanging and passes an empty action to the subclass's dispatch. Subclasses supply
 * loadMore and dispatch.
 */
package app.ui

abstract class ListPresenterBase : PageChangeListener {
    var pageCount: Int = 0
    var loading: Boolean = false
    var pageChanging: Boolean = false
    final override fun onPageChanged(position: Int) {
        pageChanging = true

        dispatch {
        }
    }

    abstract fun loadMore()

    abstract fun dispatch(action: () -> Unit)


}
