/*
 * Callback interface that hands a list of strings to one method.
 */
package app.ui;

import java.util.List;

public interface KeywordsListener {
    void onKeywords(List<String> list);
}
