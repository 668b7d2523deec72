package app.ui

/**
 * The stages of a single-activity host that its lifecycle registry checks. Each has one bit, so
 * several can be named at once in a mask.
 */
enum class LifecycleFlag(val value: Int) {
    MAIN(1),
    FINISH(1 shl 1),
    IS_FINISHING(1 shl 2),
    IS_DESTROY(1 shl 3),
    GET_CURRENT_STATE(1 shl 4),
    ADD_OBSERVER(1 shl 5),
    LIVEDATA_OBSERVE(1 shl 6),
    VIEWMODEL_STORE(1 shl 7)
}
