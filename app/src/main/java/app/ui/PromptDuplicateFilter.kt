/*
 * Predicate that accepts an item whose prompt text equals that of any listed prompt; each tested
 * item must be a PromptModel, or the cast on it fails.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel

import java.util.function.Predicate

class PromptDuplicateFilter<T>(val prompts: List<PromptModel>) : Predicate<T> {
  override fun test(model: T): Boolean {
    return prompts.any { it1 -> it1.prompt == (model as PromptModel).prompt }
  }
}
