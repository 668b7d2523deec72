/*
 * Configures a status view's layout and fills its model with the POI header's icon, subtitle and
 * button action.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * UI 辅助类：配置 StatusView 样式及内容
 */
object PoiDetailUiHelper {
    fun configureStatusView(statusView: StatusView) {
        statusView.layoutVariant = 1
        // The height and top margin come from fixed dimension values converted with toPx.
        applyHeight(ScreenUtils.dimen(319).toPx(), statusView)
        statusView.topMargin = ScreenUtils.dimen(16).toPx()
    }

    fun bindPoiHeader(
        statusModel: StatusModel,
        dataSource: PoiDataSource,
        context: Context,
        poiId: String?,
        response: PoiListApi.PoiDetailResponse?,
        pageName: String?,
        source: String?
    ) {
        val topSignDrawable = DrawableBuilder().apply {
            resId = R.drawable.m8
        }.build(context)

        statusModel.apply {
            style = 2
            icon = topSignDrawable
            // A null name is formatted as an empty string, not as the text null.
            subtitle = context.getString(R.string.cai, response?.name.orEmpty())
            // The lambda captures this call's arguments, so a later click uses the values given
            // here.
            buttonAction = {
                onStatusButtonClick(dataSource, context, pageName, source, response, poiId)
            }
        }
    }
}
