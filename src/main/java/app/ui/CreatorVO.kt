/*
 * Holds an optional creator and an optional LynxCreatorModule, both defaulting to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LynxCreatorModule

internal data class CreatorVO(
    val creator: Creator2? = null,
    val lynxCreator: LynxCreatorModule? = null
)
