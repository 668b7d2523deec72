/*
 * Collects RequirementOption entries, each named after a function reference and calling that
 * function with the context.
 */
package app.ui

import kotlin.reflect.KFunction1

class OptionBuilder<C> {
    val options = mutableListOf<RequirementOption<C>>()

    fun addOption(function: KFunction1<C, Boolean>) {
        options += RequirementOption(function.name, { ctx -> function(ctx) })
    }
}
