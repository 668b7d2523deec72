/*
 * Carries an optional entity id and a list of search mix feeds; a custom equals and hashCode
 * replace the data-class-style comparison.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class FindSimilarVisionItem(
   val entityId: String? = null,
   val findSimilarVisionData: List<SearchMixFeed> = emptyList()) {
  override fun hashCode(): Int {
    return super.hashCode()
  }

  /**
   * Since super.equals is Any's identity check, two items are equal only when they are the same
   * instance; the entityId check never widens that.
   */
  override fun equals(other: Any?): Boolean {
    return other is FindSimilarVisionItem &&
      this.entityId == other.entityId && super.equals(other)
  }

  override fun toString(): String {
    return "FindSimilarVisionItem(entityId=${this.entityId}, findSimilarVisionData=${this.findSimilarVisionData})"
  }
}
