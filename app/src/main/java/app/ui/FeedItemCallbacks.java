/*
 * Contract a feed item implements so its owner can ask its type, hand it a DisposableBag, and
 * drive it through binding an Aweme, view creation and lifecycle events.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedItemCallbacks {
    int getItemType();

    void bindDisposables(DisposableBag disposableBag);

    void onBind(Aweme aweme);

    void onUnbind();

    void onViewCreated(View view);

    void onAttach();

    void onDetach();

    void onRecycle();

    void onPause();
}
