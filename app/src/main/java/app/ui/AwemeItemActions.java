/*
 * Callback contract for a list of Aweme items: click and long press, description binding, tag
 * clicks and item impressions, plus dismissing a panel and toggling selected and visible state.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeItemActions {
    void onAwemeClick(Aweme aweme, View view);

    void onAwemeLongPress(Aweme aweme, View view, String str);

    void dismissPanel();

    void setSelected(Boolean selected);

    void setVisible(Boolean visible);

    void bindDescription(TuxTextView textView, Aweme aweme);

    void onTagClick(View view, Aweme aweme, String str, int i2);

    void onItemShow(View view, Aweme aweme, String str, int i2);
}
