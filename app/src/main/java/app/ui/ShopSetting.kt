/*
 * Holds an Int setting loaded from Field.default the first time it is accessed.
 */
package app.ui

object ShopSetting {

    val setting: Lazy<Int> = lazy { Field.default("appearance_param_detail_three_financebox") }
}
