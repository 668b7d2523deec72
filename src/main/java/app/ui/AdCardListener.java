/*
 * Receives an ad card's events: attach, visibility change, show, close, binding to an Aweme with
 * its kind and log extra, and release.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AdCardListener {
    void onAttach();

    void onStateChanged(boolean visible);

    void onShow();

    void onClose();

    void onBind(Aweme aweme, AdCardKind adCardKind, String logExtra);

    void onRelease();
}
