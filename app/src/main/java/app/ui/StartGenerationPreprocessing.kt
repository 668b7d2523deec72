/*
 * Edit navigation event carrying the nullable offline model to start preprocessing with.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel

data class StartGenerationPreprocessing(val model: AIGCOfflineModel?) : BaseEditNavigationEvent()
