/*
 * Bundles what each check handler's execute receives; the jobs forward this same instance to the
 * next handler.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.model.Board

data class InsertBoardCheckRequest(
    val context: Context,
    val board: Board,
    val vmAbility: BoardPreviewCallback,
    val scope: CoroutineContextHolder,
    val requestData: LabelCounter,
)
