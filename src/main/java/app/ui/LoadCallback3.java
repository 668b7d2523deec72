/*
 * Reports a load's start, its failure message, or its preload params on success.
 */
package app.ui;

public interface LoadCallback3 {
    void onLoadError(String str);

    void onLoadStart();

    void onLoadSuccess(BusinessChatLandingMsgPreloadParams landingMsgParams);
}
