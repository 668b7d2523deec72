/*
 * Holds paging options, defaulting to the MAF context, pages of 20 items and a page token.
 */
package app.ui

data class PagingParams(val types: List<ProfileContext> = listOf(ProfileContext.MAF),
                        val count: Int = 20,
                        val pageToken: String = "")
