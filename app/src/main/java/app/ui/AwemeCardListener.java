/*
 * Callback pair for an Aweme item: one notice when it is bound, and one yes-or-no check.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeCardListener {
    void onAwemeBound(Aweme aweme);

    boolean onAwemeCheck(Aweme aweme, boolean z, long j, long j2);
}
