package app.ui

/** How a list or a resource is (re)loaded: refresh, more pages, or the kind of asset that a view loads. */
enum class LoadType {
    REFRESH,
    LOAD_MORE,
    REQUEST,
    Refresh,
    Next,
    Prev,
    ACCOUNT_INFO_LOAD_TYPE_DEFAULT,
    LOTTIE,
    IMAGE,
    INIT_IMAGE,
    REBIND,
    OUT_LOAD_MORE,
    INNER_LOAD_MORE
}
