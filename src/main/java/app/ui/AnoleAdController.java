/*
 * Contract for a controller that drives an Anole ad: binding it to a feed item and a host
 * activity, attaching and detaching its view, lifecycle calls such as show, play, pause, resume,
 * stop, replay, reset, hide and dismiss, and setters for listeners, trackers, callbacks, mask
 * ability, config and card state. The interface itself fixes no call order.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.ad.feed.mask.IAnoleMaskAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import org.json.JSONObject;

public interface AnoleAdController {
    void applyExtra(JSONObject jSONObject);

    void attachView(View view);

    void bindAweme(Aweme aweme, HostActivity hostActivity);

    void bindListener(ProgressState3 progressState3);

    /**
     * Counterpart of attachView.
     */
    void detachView();

    void dismiss();

    AnoleComponentHost getCardState();

    AdInteractionState getRenderer();

    JumpDataManager getEventHelper();

    PhotoModeListener getLayoutInfo();

    IAnoleManager getAnoleManager();

    AnoleMeta getMeta();

    Aweme getAweme();

    void hideAd();

    void onDestroyView();

    void pauseAd();

    void playAd();

    void refreshAd();

    void releaseResources();

    void replayAd();

    void resetAd();

    void resumeAd();

    void setCallback(AbstractMarker abstractMarker);

    /**
     * Pairs with getCardState, which returns the same AnoleComponentHost type.
     */
    void setCardState(AnoleComponentHost anoleComponentHost);

    void setConfig(PreviewCallbackWrapper previewCallbackWrapper);

    void setInteractive(boolean z);

    void setListener(FloatProgressListener floatProgressListener);

    void setMaskAbility(IAnoleMaskAbility iAnoleMaskAbility);

    void setMuted(boolean z);

    void setObserver(VoidCallback6 voidCallback6);

    void setProgress(int i);

    void setTracker(EventTracker eventTracker);

    void setVisibility(int i);

    void showAd();

    void showOverlay(ComponentKey2 componentKey2, View view);

    void stopAd();

    void updateLabel(String str);

    void updateLayout();
}
