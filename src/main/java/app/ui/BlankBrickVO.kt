/*
 * Empty brick item holding an optional style and the blank type code.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle

data class BlankBrickVO(
    override val brickStyle: BrickStyle?
) : BrickItem {
    override val brickName: Int = BrickType.BLANK.value
}
