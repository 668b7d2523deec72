/*
 * Collects the fragment's loading flow and hands each emitted state to onLoadingStateChanged. The
 * global algorithm is allowed only when the current language equals the localized name of
 * auto_language.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionViewModel

/**
 * 加载状态收集器
 */
class LoadingStateCollector(private val fragment: InlineCaptionFragment) {

    suspend fun showLoading() {
        val autoLocalName =
            fragment.viewModel<InlineCaptionViewModel>().getLocalNameByCode("auto_language")
        val canUseGlobalAlgorithm = fragment.currentLanguage == autoLocalName
        fragment.loadingFlowBuilder(canUseGlobalAlgorithm).collect { fragment.onLoadingStateChanged(it) }
    }
}
