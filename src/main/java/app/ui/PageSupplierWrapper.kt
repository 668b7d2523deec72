package app.ui

/**
 * Wraps a page factory as a PageSupplierBase subclass.
 */
class PageSupplierWrapper(
    val pageFactory: () -> SearchTreeEntry
) : PageSupplierBase() {

    /**
     * Calls the factory every time, so each call can return a new page.
     */
    fun getPage(): SearchTreeEntry {
        return pageFactory()
    }
}
