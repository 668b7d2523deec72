/*
 * enabled is the negation of setEnableMature, read once on first access and then cached.
 */
package app.ui

object DeviceFlag {
    @JvmStatic
    val enabled by lazy { !AB2222WrapperHelper.setEnableMature.getValue() }
}
