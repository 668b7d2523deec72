/*
 * Receives the category list whenever it changes, along with a separate clear signal.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.List;

public interface BeautyCategoryCallback {
    void onCategoriesChanged(List<BeautyCategory> categories);
    void onClear();
}
