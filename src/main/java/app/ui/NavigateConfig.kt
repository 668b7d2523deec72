/*
 * Configures navigation: an enable check, a context-based hint text, and optional callbacks for
 * generation failure, drafts and content.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.creative.model.CreativeModel

/**
 * AWEME_DRAFT only types draftNavigation's third argument; AIGCConfig fixes it to Any.
 */
data class NavigateConfig<AWEME_DRAFT>(
  
  val enable: () -> Boolean,
  
  val disableHintText: (Context) -> String,
  
  val generationFailureNavigation: ThreeArgCallback<Context, CreativeModel, AIGCDraft, Unit>?,
  
  val draftNavigation: ThreeArgCallback<Context, AIGCDraft, AWEME_DRAFT, Unit>?,
  
  val contentNavigation: ((Context, AIGCDraft) -> Unit)?
)
