package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

import java.io.Serializable

/**
 * 剔除后的卡片信息
 * */
data class FakeNullifyCardInfo(
    val nullifyCard: SearchMixFeed? = null
) : Serializable
