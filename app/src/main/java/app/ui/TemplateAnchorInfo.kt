/*
 * Holds template and anchor attributes as nullable fields that all default to null, so a caller
 * sets only what it has; dispatchType is the only field not typed as String.
 */
package app.ui

data class TemplateAnchorInfo (
  val isUseEPTemplate: String? = null,
  val templateUsedFunctions: String? = null,
  val templateType: String? = null,
  val templateId: String? = null,
  val isFeatureBitsSupport: String? = null,
  val unSupportFeatureBitsList: String? = null,
  val isTemplateAuthor: String? = null,
  val anchorType: String? = null,
  val ttTemplateAnchorStatus: String? = null,
  val ttTemplateAnchorMessage: String? = null,
  val ttTemplateAnchorExtra: String? = null,
  val dispatchType : TemplateDispatchType? = null,
  val aiTemplateFuncList: String? = null
)
