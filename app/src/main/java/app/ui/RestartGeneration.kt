/*
 * Edit navigation event carrying the offline model, possibly null, for a restart.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel

data class RestartGeneration(val model: AIGCOfflineModel?) : BaseEditNavigationEvent()
