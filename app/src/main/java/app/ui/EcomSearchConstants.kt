package app.ui

object EcomSearchConstants {

    val ecomPagePaths = LazyFactory2.create {
        hashSetOf<String>()
    }
}
