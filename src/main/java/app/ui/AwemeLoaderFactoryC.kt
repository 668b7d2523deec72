/*
 * Provides a report card whose banner is a CareModeSuggestBanner, built from the context, aweme,
 * report source and close callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme

internal class AwemeLoaderFactoryC : ReportCardProvider {

    override fun createCard(
        context: Context,
        aweme: Aweme,
        reportFrom: String,
        onClose: () -> Unit
    ): BannerResult<out MaskCard> {
        return CareModeSuggestBanner(context, aweme, reportFrom, onClose)
    }
}
