/*
 * Works out how the draft box list is styled for one sort state: timeline date titles, per-day
 * badges, both, or none. Each lazy value is computed once on first read, so one instance keeps its
 * style even if the feature flag changes later. A new instance must be built to pick up a new sort
 * state or flag.
 */
package app.ui

class DraftBoxStyleStrategy(
    val sortType: DraftBoxNavState
) {
    val firstLazy = lazy { supportTimelineStyle() }
    val secondLazy = lazy { supportBadgeStyle() }
    val exceptList = lazy {
        groupExceptList()
    }
    /**
     * Both checks read the same group-draft-box flag with opposite results, so while the flag
     * reads the same both times this yields ONLY_TIMELINE when it is on and ONLY_BADGE_STYLE when
     * it is off.
     */
    val styleTypeLazy = lazy {
        var result = DraftStyleType.NONE

        val isGroupTitleStyleEnable = firstLazy.value
        val isBadgeStyleEnable = secondLazy.value

        when {
            isGroupTitleStyleEnable && isBadgeStyleEnable -> result = DraftStyleType.BOTH_TIMELINE_AND_BADGE
            isGroupTitleStyleEnable -> result = DraftStyleType.ONLY_TIMELINE
            isBadgeStyleEnable -> result = DraftStyleType.ONLY_BADGE_STYLE
        }

        result
    }

    val styleType: DraftStyleType
        get() = styleTypeLazy.value

    override fun toString(): String {
        return "DraftBoxStyleStrategy(styleType = ${styleType}, sortStrategy = ${sortType}, exceptList = ${exceptList.value})"
    }

    companion object {
        private fun supportBadgeStyle(): Boolean {
            return !IBaseFeatures.groupDraftBox()
        }

        private fun supportTimelineStyle(): Boolean {
            return IBaseFeatures.groupDraftBox()
        }

        /**
         * Always null here; callers treat null as no groups being exempt from badge marking.
         */
        private fun groupExceptList(): List<String>? {
            return null
        }
    }
}
