/*
 * Text spec implementation whose icon, text and colour resources are all nullable, defaulting to
 * null.
 */
package app.ui

data class Dynamic(
  override val iconTuxResourceProtocol: String? = null,
  override val text: String? = null,
  override val textColorTuxResourceProtocol: String? = null
) : TuxTextSpec
