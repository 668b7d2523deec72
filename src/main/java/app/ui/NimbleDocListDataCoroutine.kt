package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.SearchNimbleDocListAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import kotlin.jvm.internal.AFwS225S0000000_5

suspend fun nimbleDocListDataCoroutine(assem: SearchNimbleDocListAssem, spec: LayoutCellSpec) {
    TraceLogger.begin("SearchNimbleDocListAssem@d326.setListData$1\$2")

    val holder = assem.getReporter()

    val ability: ISearchPovCardAbility? = (holder.getAbility(ISearchPovCardAbility::class.java, null))

    val povAwemes: List<Aweme>? = ability?.awemeList
    assem.getVideoAdapter()?.bind(
        spec.videoList,
        povAwemes,
        AFwS225S0000000_5.`get$arr$`(151),
    )

    TraceLogger.end("SearchNimbleDocListAssem@d326.setListData$1\$2")
}
