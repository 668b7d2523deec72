package app.ui

/**
 * Switch unit whose item is either passed in or provided by a subclass.
 */
open class ItemSwitchUnit(val item: AdAuthParams? = null) : BaseItemUnit<AdAuthParams>(), SwitchListener {

    override fun provideItem(): AdAuthParams {
        // With no item given to the constructor, a subclass must override this; otherwise it
        // throws.
        return item ?: throw RuntimeException("pls pass item or extends the SwitchUnit")
    }

    fun dispatchDefaultAction() {
        // Sets the checked value to false whatever the current state.
        updateItem { isChecked, isCheckBoxVisible ->
            false
        }
    }

    final override fun onSwitchChanged(
        isChecked: Boolean?,
        isCheckBoxVisible: Boolean?,
    ) {
        // A null isChecked is passed on unchanged.
        updateItem { _, _ ->
            isChecked
        }
    }
}
