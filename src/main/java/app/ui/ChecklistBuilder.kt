/*
 * Builds a list of SimpleRequirement checks named after function references: a reject entry passes
 * when its function returns false, a require entry when it returns true.
 */
package app.ui

import kotlin.reflect.KFunction1

class ChecklistBuilder<C> {
    val checks = mutableListOf<ShopItem<C>>()

    fun reject(function: KFunction1<C, Boolean>) {
        checks += SimpleRequirement(function.name, CheckType.REJECT) { ctx -> function(ctx) }
    }

    fun require(function: KFunction1<C, Boolean>) {
        checks += SimpleRequirement(function.name, CheckType.REQUIRE) { ctx -> function(ctx) }
    }
}
