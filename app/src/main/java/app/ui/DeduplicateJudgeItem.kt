/*
 * Value type over three nullable fields that equals another instance only when all three match,
 * with null matching only null; hashCode counts each null field as 0, so equal instances always
 * hash alike.
 */
package app.ui

class DeduplicateJudgeItem(
  val creationId: String?,
  val templateId: String?,
  val assetType: Int?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeduplicateJudgeItem) return false

    if (creationId != other.creationId) return false
    if (templateId != other.templateId) return false
    if (assetType != other.assetType) return false

    return true
  }

  override fun hashCode(): Int {
    // With every field null, each step adds 0 to 31 times 0, so the hash is 0.
    var result = creationId?.hashCode() ?: 0
    result = 31 * result + (templateId?.hashCode() ?: 0)
    result = 31 * result + (assetType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DeduplicateJudgeItem(creationId=$creationId, templateId=$templateId, assetType=$assetType)"
  }

}
