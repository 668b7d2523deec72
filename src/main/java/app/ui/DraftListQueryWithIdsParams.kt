/*
 * Describes a draft query over a list of CreativeInfo entries; the three-argument constructor
 * fills in current user, create-time sorting and no publishing exclusion.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class DraftListQueryWithIdsParams(val creativeInfo: List<CreativeInfo>,

                                       val currentUser: Boolean,

                                       val sortType: DraftSortType,

                                       val draftQueryType: DraftFilterType,

                                       val draftFormatQueryType: DraftFormatQueryType,

                                       val excludePublishingAndSoOn: Boolean
) {
    constructor(
        creativeInfo: List<CreativeInfo>,
        draftQueryType: DraftFilterType,
        draftFormatQueryType: DraftFormatQueryType
    ) : this(creativeInfo, true, DraftSortType.BY_CREATE_TIME, draftQueryType, draftFormatQueryType, false)

    /**
     * Delegates with an empty list, then always throws NullPointerException, so this constructor
     * never yields an instance.
     */
    constructor() : this(emptyList(), DraftFilterType.NORMAL, DraftFormatQueryType.EXCEPT_TTN) {
        throw NullPointerException()
    }
}
