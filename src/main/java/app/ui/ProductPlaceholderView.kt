/*
 * Builds one StatusView in initView and hands back that same instance from both getters:
 * getContentView resets it and shows it, while getViewWithData gives it an error model whose retry
 * refreshes the page. initView must run before either getter, because both read the lateinit view.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.core.view.isVisible

/** 商品卡片专用占位视图 */
class ProductPlaceholderView : HybridKitService {
    private lateinit var view: StatusView

    override fun initView(context: Context) {
        val statusView = StatusView(context)
        statusView.setLayoutVariant(0)
        view = statusView
    }

    override fun onScrollProgress(progress: Float) {
    }

    override fun createPlaceholderView(status: Int?, title: String?, des: String?): View? {
        return null
    }

    override fun getContentView(): View? {
        view.reset()
        view.isVisible = true
        return view
    }

    override fun getViewWithData(refreshable: PageRefreshable?): View? {
        val statusModel = StatusModel()
        // When refreshable is null, the retry still runs but does nothing.
        statusModel.setupErrorStateWithRetry {
            refreshable?.refresh()
        }
        view.setStatus(statusModel)
        view.isVisible = true
        return view
    }

    override fun release() {
    }
}
