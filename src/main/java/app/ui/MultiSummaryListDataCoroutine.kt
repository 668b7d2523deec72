package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMultiSummaryBaseAssem
import kotlin.jvm.internal.AFwS225S0000000_5

suspend fun multiSummaryListDataCoroutine(assem: SearchMultiSummaryBaseAssem, pageInfo: LandingVideoPageInfo) {
    TraceLogger.begin("SearchMultiSummaryBaseAssem@ae94.setListData\$1\$2")

    val holder = assem.getTagHolder()

    val ability: ISearchPovCardAbility? = (holder.getAbility(ISearchPovCardAbility::class.java, null))

    val povAwemes: List<Aweme>? = ability?.awemeList
    assem.getAwemeList()?.bind(
        pageInfo.videoList,
        povAwemes,
        AFwS225S0000000_5.`get$arr$`(152),
    )

    TraceLogger.end("SearchMultiSummaryBaseAssem@ae94.setListData\$1\$2")
}
