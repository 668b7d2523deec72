package app.ui

import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel
import kotlin.jvm.internal.AFwS248S0000000_19

class FavoriteButtonClickConsumer <T>(
    val isFavorite: Boolean,
    val viewModel: SeriesDetailVideoListViewModel
) : Consumer2 {
    override fun accept(t: Any?) {
        TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.onFavoriteButtonClick\$1")
        if (!isFavorite) {
            viewModel.setState(AFwS248S0000000_19.`get$arr$`(813))
        }
        TraceLogger.end("SeriesDetailVideoListViewModel@30b7.onFavoriteButtonClick\$1")
    }
}
