/*
 * Holds settings for the create-group-share header: an optional package to share, plus enable and
 * visibility defaults and dynamic rules passed to HeaderConfig under the same id the header item
 * uses.
 */
package app.ui

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

data class CreateGroupShareHeaderConfig(
    val sharePackage: BaseSharePackage? = null,
    override val defaultEnable: Boolean = true,
    override val defaultVisible: Boolean = true,
    override val dynamicBehavior: DynamicBehavior? = null,
    override val dynamicCondition: DynamicCondition? = null,
) : HeaderConfig("id_header_create_group_to_share", defaultEnable, defaultVisible, dynamicBehavior, dynamicCondition)
