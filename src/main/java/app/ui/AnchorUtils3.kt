/*
 * Reads the "text" entry of type-28 anchors and combines such values from an Aweme's anchor list:
 * singly, by id, first match, or comma-joined through an optional filter.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme

object AnchorUtils3 {
	@JvmStatic
	fun getAnchorValue(anchor: AnchorCommonStruct): String? {
		val value by deferValue {
			return@deferValue when (anchor.type) {
				28 -> anchor["text"] as String?
				else -> null
			}
		}
		// Any other type or missing text gives "", so this never returns null despite its nullable
		// type.
		return if (anchor.type == 28 && value != null) value else ""
	}

	@JvmStatic
	fun joinAnchors(aweme: Aweme?, block: ((AnchorCommonStruct) -> Boolean)? = null): String {
		// A null block accepts every type-28 anchor; a textless anchor still adds an empty
		// segment, so "a" plus a missing text gives "a,".
		return aweme?.anchors?.filter { it.type == 28 && (block?.invoke(it) != false) }
			?.joinToString(",") { getAnchorValue(it) ?: "" } ?: ""
	}

	@JvmStatic
	fun getFirstAnchorText(aweme: Aweme?): String? {
		return aweme?.anchors?.find { it.type == 28 }?.let { getAnchorValue(it) }
	}

	@JvmStatic
	fun getAnchorValueById(aweme: Aweme?, anchorId: String?): String {
		// Matches on id alone, so a found anchor of another type gives "".
		return aweme?.anchors?.find { it.id == anchorId }?.let { getAnchorValue(it) } ?: ""
	}

	@JvmStatic
	fun joinAnchorValues(aweme: Aweme?, block: ((AnchorCommonStruct) -> Boolean)? = null): String {
		return aweme?.anchors?.mapNotNull {
			val value by deferValue { getAnchorValue(it) }
			if (it.type == 28 && value != null && block?.invoke(it) != false) value else null
		}?.joinToString(",") ?: ""
	}
}
