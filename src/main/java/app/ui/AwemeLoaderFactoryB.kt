/*
 * Provides a report card whose banner is a FilterAllBanner, passing the context, aweme, report
 * source and close callback unchanged.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme

internal class AwemeLoaderFactoryB : ReportCardProvider {

    override fun createCard(
        context: Context,
        aweme: Aweme,
        reportFrom: String,
        onClose: () -> Unit
    ): BannerResult<out MaskCard> {
        return FilterAllBanner(context, aweme, reportFrom, onClose)
    }
}
