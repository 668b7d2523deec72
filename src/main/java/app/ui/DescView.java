package app.ui;

import android.text.Layout;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism;

import kotlin.Pair;

/**
 * Contract for a description view. It binds an Aweme with translation and lifecycle state and
 * keeps separate collapsed, expanded, truncated, title and display layouts. It reports ellipsis,
 * expansion, translation and layout readiness, attaches to a host view, and updates highlight
 * ranges. It also measures an integer pair for an item and can clear or reset its layouts.
 */
public interface DescView {
    void applyLayout(Layout layout);

    void attachView(View view);

    boolean checkPostMode(Aweme aweme, PostModeEntranceMechanism postModeEntranceMechanism, Boolean bool, String str);

    void clearLayouts();

    Layout getCollapsedLayout();

    Layout getDisplayLayout();

    Layout getExpandedLayout();

    int getLineCount();

    Layout getTitleLayout();

    TextLayoutView getTitleView();

    boolean isEllipsized();

    boolean isExpanded();

    boolean isLayoutReady();

    boolean isTranslating();

    Pair<Integer, Integer> measureDescPair(Aweme aweme, TranslationCombinedState translationCombinedState);

    void onAwemeChanged(Aweme aweme);

    void reset();

    void setCollapsedLayout(Layout layout);

    void setExpandedLayout(Layout layout);

    void setMaxLines(int i);

    void setTitleLayout(Layout layout);

    void setTruncatedLayout(Layout layout);

    void updateHighlight(int i, int i2, Integer num);

    Layout getLayout();

    void bindDesc(Aweme aweme, TranslationOutputState translationOutputState, boolean z, int i, Boolean bool, int i2, float f, LifecycleState lifecycleState, boolean z2, String str, String str2, String str3);
}
