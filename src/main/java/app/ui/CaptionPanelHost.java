/*
 * Declares the contract between a caption panel and its host: the host supplies the Aweme, entry
 * source and method, dismiss listener, panel config and animator, and receives lifecycle,
 * dismissal and state-change callbacks on top of those from SheetCallback2.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CaptionPanelHost extends SheetCallback2 {
    Aweme getAweme();

    DialogInterface.OnDismissListener getDismissListener();

    CaptionDisplayState getPanelConfig();

    String getEnterFrom();

    EnterMethod7 getEnterMethod();

    SearchTreeEntry getAnimator();

    boolean isCollapsible();

    boolean isDismissed();

    void markDismissed();

    void onPanelCreated();

    void onPanelHidden();

    void onPanelShown();

    void onStateChange(RequestType6 panelRequestState);
}
