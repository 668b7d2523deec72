/*
 * Tells whether a list view's category is the current one by comparing the two category keys.
 */
package app.ui

class IsCurCategoryFunction(private val receiver: TemplateListView) : () -> Boolean {

    override fun invoke(): Boolean {
        val data = receiver.currentCategoryProvider.invoke()
        return data?.key == receiver.category.key
    }
}
