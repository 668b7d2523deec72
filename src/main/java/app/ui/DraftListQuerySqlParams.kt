/*
 * Holds sort, limit, exclusion and filter settings for a SQL draft query, defaulting to
 * current-user drafts of NORMAL filter type sorted by first save time.
 */
package app.ui

/**
 * The excludeList default comes from CurrentUserProvider5.defaultExcludeList(), evaluated anew for
 * each construction that omits it.
 */
data class DraftListQuerySqlParams(val sortStrategy: DraftBoxNavState = DraftBoxNavState.FIRST_SAVE_TIME,

                                   val limit: DraftListQuerySqlLimit? = null,

                                   val excludeList: List<String> = CurrentUserProvider5.defaultExcludeList(),

                                   val currentUser: Boolean = true,

                                   val draftQueryType: DraftFilterType = DraftFilterType.NORMAL,

                                   val draftFormatQueryType: DraftFormatQueryType = DraftFormatQueryType.EXCEPT_TTN,

                                   val subTypeQueryParam: DraftSubTypeQueryParam? = null,

                                   val filterQueryParam: DraftFilterQueryParam? = null,

                                   val checkCanShow: Boolean = false
)
