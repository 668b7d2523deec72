/*
 * Implements LivePlayerControl with no effects. Every method ignores its arguments, and the
 * String-returning ones return null, which LynxLivePlayer uses to mean success. getView returns
 * null, so callers get a player that accepts every call and shows nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.xelements.LynxUILive;

import java.util.Map;

public final class NoopLivePlayer implements LivePlayerControl {
    @Override
    public void setTag(String tag) {
    }

    @Override
    public void setScaleType(int type) {
    }

    @Override
    public String play() {
        return null;
    }

    @Override
    public String pause() {
        return null;
    }

    @Override
    public String stop() {
        return null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void setResolution(String resolution) {
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setListener(LivePlayerListener listener) {
    }

    @Override
    public void bind(LynxUILive ui) {
    }

    @Override
    public void applyConfig() {
    }

    @Override
    public String invoke(Map<String, ? extends Object> params) {
        return null;
    }
}
