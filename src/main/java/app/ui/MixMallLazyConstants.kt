package app.ui

object MixMallLazyConstants {
    val firstLazyValue: LazyValue<MutableMap<String, Any?>> =
        LazyValues.create { mutableMapOf<String, Any?>() }
    val secondLazyValue: LazyValue<MutableMap<String, Any?>> =
        LazyValues.create { mutableMapOf<String, Any?>() }

}
