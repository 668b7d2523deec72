/*
 * Callbacks for an image list: loading prompts for a list of strings through a continuation, list
 * changes, and replacement by index.
 */
package app.ui;

import java.util.List;

import X._03KS;

public interface ImageListListener {
    Object loadPrompts(List<String> list, _03KS<? super List<PromptHolder>> continuation);

    void onListChanged(List<String> list);

    void onReplace(int i);
}
