/*
 * Filter item whose options object is filled once, at construction, by the supplied configurator.
 */
package app.ui

import kotlin.jvm.internal.AFwS254S0000000_22

class ConfiguredSectionItem(
    boundConfigurator: AFwS254S0000000_22,
) : BaseFilterItem() {

    val sectionOptions = ItemOptions().also { boundConfigurator.invoke(it) }
}
