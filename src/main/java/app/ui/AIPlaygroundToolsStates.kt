/*
 * Immutable state for the AI playground tools scene; every field is nullable and defaults to null.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam

/**
 * Five fields wrap their values in ConsumeOnce, while initParams and promptLoadingState hold plain
 * values.
 */
data class AIPlaygroundToolsStates(
    val updateNewArgument: ConsumeOnce<Bundle>? = null,
    val clearFills: ConsumeOnce<Boolean>? = null,
    val generateQuota: ConsumeOnce<GenerateResult>? = null,
    val backPressed: ConsumeOnce<Boolean>? = null,
    val showLoadingPage: ConsumeOnce<Boolean>? = null,
    val initParams: AIGCGenerationParam? = null,
    val promptLoadingState: DownloadStatus4? = null,
)
