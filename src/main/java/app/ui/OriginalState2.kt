/*
 * Value type for a comment's original, untranslated state, tagged LifecycleState6.ORIGINAL, whose
 * equals and hashCode cover showUI, fromCancelledTranslation and awemeId so that states compare by
 * content.
 */
package app.ui

class OriginalState2(
	val showUI: Boolean,
	val fromCancelledTranslation: Boolean,
	val awemeId: String?
) : TranslationState5(LifecycleState6.ORIGINAL) {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other !is OriginalState2) {
			return false
		}
		if (this.showUI != other.showUI) {
			return false
		} else if (this.fromCancelledTranslation != other.fromCancelledTranslation) {
			return false
		}
		if (this.awemeId != other.awemeId) {
			return false
		}
		
		return true
	}
	
	/**
	 * Combines the three fields with a multiply-by-31 chain that matches equals. A null awemeId
	 * adds 0, so the result is (hashBoolean(showUI) * 31 + hashBoolean(fromCancelledTranslation))
	 * * 31.
	 */
	override fun hashCode(): Int {
		val result = ViewUtils2.hashBoolean(this.showUI)
		return ((result * 31 + ViewUtils2.hashBoolean(this.fromCancelledTranslation)) * 31 + (awemeId?.hashCode() ?: 0))
	}
	
	override fun toString(): String {
		val builder = StringBuilderUtils.newBuilder().append("Original(showUI=").append(this.showUI)
		builder.append(", fromCancelledTranslation=").append(this.fromCancelledTranslation)
		return StringBuilderUtils.build(builder.append(", awemeId=").append(this.awemeId).append(')'))
	}
}
