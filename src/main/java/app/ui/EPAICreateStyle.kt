/*
 * Groups one chosen style's prompt, effect id, name and optional position.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt

data class EPAICreateStyle(
  val stylePrompt: StylePrompt,
  val styleEffectId: String,
  val styleName: String,
  val stylePosition: Int?,
)
