/*
 * Contract for an ad translation controller tied to a context holder. It attaches to a FrameLayout
 * at an index, binds translatable and translation data, and tracks progress and visibility. It
 * also sets, resets or clears the translation state.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;
import com.ss.android.ugc.aweme.feed.model.IAdTranslationData;

public interface AdTranslationController extends PlayerRef<AwemeContextHolder> {
    void attachTo(int i, FrameLayout frameLayout);

    void bindTranslatable(IAdTranslatableData iAdTranslatableData);

    void bindTranslation(IAdTranslationData iAdTranslationData);

    void clear();

    void onProgress(int i);

    void onVisibilityChanged(int i, boolean z);

    void resetTranslation();

    void setTranslationState(int i);
}
