/*
 * Implements the card component contract for a profile page host, where only the show check and
 * display info do real work. canShow asks the host's anchor service whether a card is available,
 * still inside the time limit measured from the host's publish time, and inside frequency limits,
 * logging the reason when a limit blocks it. getDisplayInfo sizes the card from the host's anchor
 * view. Most other methods do nothing or return null, zero, false or true.
 */
package app.ui;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel;

import java.util.HashMap;

import org.json.JSONObject;

public final class AnoleCardHostImpl implements AnoleCardComponent {
    public final ProfilePageOrganicModule host;

    public AnoleCardHostImpl(ProfilePageOrganicModule host) {
        this.host = host;
    }

    @Override
    public final boolean canShow(String scene, AdPayload model, AnoleComponentAppearModel appearModel) {
        // Checks run in order and stop at the first failure. An unavailable service returns false
        // with no skip log, while time and frequency failures log "time_limit" or
        // "frequency_limit".
        if (!host.getAnchorService().isAvailable()) {
            return false;
        }
        if (!host.getAnchorService().isWithinTimeLimit(host.publishTime)) {
            host.logSkip("time_limit");
            return false;
        }
        if (!host.getAnchorService().isWithinFrequency()) {
            host.logSkip("frequency_limit");
            return false;
        }
        return true;
    }

    @Override
    public final AnoleCardSize getCardSize(String s) {
        // Ignores the scene argument and asks the factory for a size.
        return AnoleCardSizeFactory.create();
    }

    @Override
    public final int getCardType() {
        // Reports card type 0 for every card.
        return 0;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void bindData(JsbEvent event, AdPayload model) {
    }

    @Override
    public final AnoleDisplayInfo getFallbackInfo() {
        return null;
    }

    @Override
    public final JSONObject getExtraJson() {
        return null;
    }

    @Override
    public final void bindListener(String s, AnoleCardListener listener) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void pauseVideo() {
    }

    @Override
    public final HashMap<String, Object> getExtras() {
        return null;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final long getDuration() {
        return 0L;
    }

    @Override
    public final ViewGroup getContainerView() {
        return null;
    }

    @Override
    public final long getTimestamp() {
        return 0L;
    }

    @Override
    public final void addLayoutListener(String s, View.OnLayoutChangeListener listener) {
    }

    @Override
    public final boolean isDismissed() {
        // Reports the card as never dismissed, since onDismiss keeps no state.
        return false;
    }

    @Override
    public final void setStatus(int i) {
    }

    @Override
    public final Integer getCode() {
        return null;
    }

    @Override
    public final AnoleChildView getChildView(String s) {
        return null;
    }

    @Override
    public final HybridConfig getLoader() {
        return null;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void reportEvent(long timestamp, String eventName, String eventData, AnoleEventCallback listener) {
    }

    @Override
    public final boolean postDelayed(String s, Runnable runnable, int i) {
        return false;
    }

    @Override
    public final boolean isReady() {
        // Always reports ready.
        return true;
    }

    @Override
    public final AnoleDisplayInfo getDisplayInfo() {
        // A missing anchor view gives width and height 0, so the card is 0 by 0 with its center at
        // (0, 0).
        View widthView = this.host.anchorView;
        double w = widthView != null ? (double) widthView.getWidth() : 0.0;
        View heightView = this.host.anchorView;
        double h = heightView != null ? (double) heightView.getHeight() : 0.0;
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("getDisplayInfo  width= ").append(w).append(" height= ").append(h));
        // The center is half the width and half the height, narrowed to float. For example, a 1080
        // by 300 view gives size 1080 by 300 and center (540, 150).
        return new AnoleDisplayInfo(new AnoleCardSize(w, h), new PointF((float) (w / 2), (float) (h / 2)));
    }
}
