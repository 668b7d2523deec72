/*
 * Serves as the base controller for a header row in a selector, built from a ChatContext and a
 * HeaderConfig. Most lifecycle, search and page hooks are final no-ops, so subclasses only
 * customize onShow, onStart, onStop, onClick, createHeaderConfig and dispatchActionEvent.
 * createView builds the header item once and caches it. onClick dispatches a dismiss action.
 * dispatchActionEvent checks the selected list against the dynamic condition and calls into the
 * cached data to show, hide or retitle the row identified by targetKey.
 */
package app.ui

import android.content.Context

open class GroupHeaderController(
    val chatContext: ChatContext,
    val headerConfig: HeaderConfig
) : SelectorItem3 {
    /**
     * Reading this casts addModelParams.value to HeaderParams, so any other type throws
     * ClassCastException on first access.
     */
    val targetKey by
            LazyFactory2.create { (chatContext.factory.addModelParams.value as HeaderParams).targetKey }
    val params by
            LazyFactory2.create { (chatContext.factory.addModelParams.value as HeaderParams).params }
    val cacheHolder = ProviderHolder7()
    private val dynamicBehavior by
            LazyFactory2.create { headerConfig.dynamicBehavior }

    private val dynamicCondition by
            LazyFactory2.create { headerConfig.dynamicCondition }
    /**
     * While null, dispatchActionEvent returns before doing anything.
     */
    var conversationId: String? = null
    /**
     * Assigned on the first createView call.
     */
    lateinit var headerItem: HeaderItem3


    final override fun dispatchPageEvent(event: DeferredCallback) {
    }

    final override fun dispatchPanelEvent(event: ContactSelectorAutoShowEvent) {
    }


    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onShow() {
    }

    final override fun onSearch(keyword: String) {
    }

    final override fun onFilter(keyword: String) {
    }

    /**
     * The first call builds the item, and later calls return that same instance even when given a
     * different context.
     */
    final override fun createView(context: Context): HeaderItem3 {
        return if (this::headerItem.isInitialized) {
            headerItem
        } else {
            headerItem = createHeaderConfig(context)
            headerItem
        }
    }

    /**
     * The default is hidden and disabled with an empty key, so subclasses override it to show
     * anything.
     */
    open fun createHeaderConfig(context: Context): HeaderItem3 {
        return HeaderItem3(
            itemKey = "",
            rightTextIcon = null,
            mainContent = null,
            lefIcon = null,
            rightCheckIcon = null,
            defaultVisible = false,
            isEnable = false
        )
    }

    override fun onClick() {
        // the key is resolved before the action is dispatched
        targetKey
        chatContext.dispatchAction(DismissAction7())
    }

    final override fun onPause() {
        //No op
    }

    final override fun onResume() {
        //No op
    }

    final override fun onAttach() {

    }

    final override fun onDetach() {

    }

    override fun dispatchActionEvent(action: ListResult) {
        // A null item list ends the call, and only the SELECTED_LIST_NOT_EMPTY condition is acted
        // on.
        val selectedList = action.items ?: return
        if (dynamicCondition == DynamicCondition.SELECTED_LIST_NOT_EMPTY) {
            val conId = conversationId ?: return
            val selectedSize = selectedList.size
            // Maps contacts by id; with duplicate ids toMap keeps the last one, and with no cached
            // data the map is empty.
            val configs = cacheHolder.data?.searchContacts(conId)?.map {
                it.id to it
            }?.toMap() ?: emptyMap()
            // A null visible or available flag counts as true here and as false in the
            // empty-selection branch below. For example, visible null with two items selected
            // leads to showToast, while the same config with zero selected leads to showDialog.
            if (selectedSize > 0) {
                //hide cunzai create qr-group
                when (dynamicBehavior) {
                    DynamicBehavior.VISIBILITY -> {
                        if (configs.containsKey(targetKey)) {
                            val tempConfig = configs[targetKey]
                            if (tempConfig?.visible != false) {
                                cacheHolder.data?.showToast(conId, targetKey)
                            }
                        }
                    }

                    //disable create qr-group
                    DynamicBehavior.AVAILABILITY -> {
                        if (configs.containsKey(targetKey)) {
                            val tempConfig = configs[targetKey]
                            if (tempConfig?.available != false) {
                                cacheHolder.data?.updateTitle(conId, targetKey)
                            }
                        }
                    }

                    else -> {
                        //noop
                    }
                }
            } else {
                when (dynamicBehavior) {
                    DynamicBehavior.VISIBILITY -> {
                        if (configs.containsKey(targetKey)) {
                            val tempConfig = configs[targetKey]
                            if (tempConfig?.visible != true) {
                                cacheHolder.data?.showDialog(conId, targetKey, true)
                            }
                        }
                    }

                    DynamicBehavior.AVAILABILITY -> {
                        if (configs.containsKey(targetKey)) {
                            val tempConfig = configs[targetKey]
                            if (tempConfig?.available != true) {
                                cacheHolder.data?.setTitle(conId, targetKey)
                            }
                        }
                    }

                    else -> {
                        //noop
                    }
                }
            }
        }
    }
}
