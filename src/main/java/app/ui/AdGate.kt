package app.ui

object AdGate {
    /**
     * Read first in isEnabled; AdGatePrecondition is consulted only when this is true.
     */
    val setting: Lazy<Boolean> = lazy { Field.default("ly_homepages_adTrace") }

    /** True only if the setting is on and [AdGatePrecondition] also allows it. */
    val isEnabled: Boolean
        get() = setting.value && AdGatePrecondition.isEnabled
}
