/*
 * Defers reading the controller's viewModel until the first get.
 */
package app.ui

class LazyViewModelProvider(controller: MessageListController) : Provider5<MessageModel> {
    val lazyValue = LazyFactory2.create(controller::viewModel)
    override fun get(): MessageModel = lazyValue.getValue() as MessageModel
}
