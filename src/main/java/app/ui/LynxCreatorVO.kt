package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LynxCreatorModule

/**
 * This has the same shape as CreatorVO but holds CreatorInfo2, and equality still compares both
 * fields.
 */
internal data class LynxCreatorVO(
    val creator: CreatorInfo2? = null,
    val lynxCreator: LynxCreatorModule? = null
) {
    // Prints under the same display name as CreatorVO
    override fun toString(): String = "CreatorVO(creator=$creator, lynxCreator=$lynxCreator)"
}
