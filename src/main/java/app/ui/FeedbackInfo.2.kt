/*
 * Identifiers of a translated item, plus mutable translation results and thumb status.
 */
package app.ui

data class FeedbackInfo(
  val aid: String = "",
  val translatedElementsList: List<ExternalElementKey> = emptyList(),
  val authorId: String? = null,
  val enterFrom: String? = null,
  val groupId: String? = null,
  val targetLanguage: String? = null,
  val descModel: String? = null,
) {
  /**
   * Declared in the body, so these fields are left out of equals, hashCode and copy.
   */
  var translatedTitle: String? = null
  var translatedDesc: String? = null
  var isTranslated: Boolean = false

  var translationStatus: ThumbType = ThumbType.NONE
}
