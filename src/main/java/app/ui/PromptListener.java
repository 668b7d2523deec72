/*
 * Callbacks for PromptAdapter; onBound runs after each row is bound.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.prompt.data.PromptStruct;

public interface PromptListener {
   void onBound();

   void onPromptClick(PromptStruct prompt, int position);
}
