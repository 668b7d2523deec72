package app.ui

object InspirationConstants {
    @JvmField
    val IMAGE_PARAMS_TYPE = LazyFactory.create { """{"prompt_type":4}""" }
}
