/*
 * Reads four boolean keys and one int key from LiveService2. Each value is fetched once on first
 * access and then kept, so later config changes are not seen.
 */
package app.ui

object FeatureFlags139 {

    val flagCLazy: Boolean by lazy {
        LiveService2.getBooleanByKey(BoolKeys7.x95)
    }

    val flagA: Boolean by lazy {
        LiveService2.getBooleanByKey(BoolKeys7.x95ExtraA)
    }

    val flagB: Boolean by lazy {
        LiveService2.getBooleanByKey(BoolKeys7.x95ExtraB)
    }

    val flagD: Boolean by lazy {
        LiveService2.getBooleanByKey(BoolKeys7.x95ExtraC)
    }

    val intLimit: Int by lazy {
        LiveService2.getIntByKey(IntKeys4.x95LimitA)
    }
}
