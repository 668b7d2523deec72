package app.ui

class CameraStatusHolder {

    companion object {
        @JvmField
        val instance = LazyFactory2.create { CameraStatusHolder() }
    }
}
