/*
 * Exposes one shared lazy value, built by JCLazyFactory from InitActivity, as a static field for
 * Java callers.
 */
package app.ui

object DonationConstants {
    @JvmField
    val shared: LazyValue = JCLazyFactory.createLazy(InitActivity)
}
