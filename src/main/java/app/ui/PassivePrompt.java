/*
 * Marker sub-interface of PromptItem2; PromptPriorityUtil gives such prompts level 0, which ranks
 * first.
 */
package app.ui;

public interface PassivePrompt extends PromptItem2 {
}
