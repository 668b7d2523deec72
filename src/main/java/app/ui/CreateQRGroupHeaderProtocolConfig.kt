/*
 * Holds the QR-group header options; each field has a default, and null fields make the controller
 * use its own fallbacks.
 */
package app.ui

import android.content.Context

/**
 * The fixed key matches the one HeaderConfigFactory recognizes and the one the controller gives
 * its header item.
 */
data class CreateQRGroupHeaderProtocolConfig(
    val needShowGuide: Boolean = true,
    val extraMobMap: Map<String, String>? = null,
    val bizExtMap: Map<String, Any>? = null,
    val createGroupCallback: ((context: Context, conversation: Conversation) -> Unit)? = null,
    override val defaultEnable: Boolean = true,
    override val defaultVisible: Boolean = true,
    override val dynamicBehavior: DynamicBehavior? = null,
    override val dynamicCondition: DynamicCondition? = null,
) : HeaderConfig(
    "id_header_create_qr_group",
    defaultEnable,
    defaultVisible,
    dynamicBehavior = dynamicBehavior,
    dynamicCondition = dynamicCondition
)
