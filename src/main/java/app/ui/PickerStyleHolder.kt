package app.ui

object PickerStyleHolder {

    /**
     * The value is created lazily, and its factory yields null.
     */
    val pickerStyle: LazyValue = LazyFactory2.create { null }
}
