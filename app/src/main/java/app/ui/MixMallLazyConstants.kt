package app.ui

object MixMallLazyConstants {
    val firstLazyValue: Lazy<MutableMap<String, Any?>> =
        LazyFactory2.create { mutableMapOf<String, Any?>() }
    val secondLazyValue: Lazy<MutableMap<String, Any?>> =
        LazyFactory2.create { mutableMapOf<String, Any?>() }

}
