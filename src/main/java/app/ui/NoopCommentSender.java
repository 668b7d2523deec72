/*
 * ShareContentHelper that does nothing: every query returns zero or false, and every action
 * ignores its arguments, including any callbacks, which are never invoked.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ShareContentHelper 的空实现。
 */
public final class NoopCommentSender implements ShareContentHelper {

    public NoopCommentSender() {}

    @Override
    public int getPanelHeight() {
        return 0;
    }

    @Override
    public void dismissPanel() {
    }

    @Override
    public boolean isEnabled() {
        // Reports itself disabled; isShown and isDismissed are also both false.
        return false;
    }

    @Override
    public void sendShareEvent(long awemeId, ResultCallback13 resultCallback, Map args) {
    }

    @Override
    public int getPanelStyle() {
        return 0;
    }

    @Override
    public void sendShareEventWithType(long awemeId, ResultCallback13 resultCallback, String networkThreadKey, Map args) {
    }

    @Override
    public void showSharePanel(FragmentManager fragmentManager, long awemeId, Map<String, String> args, ResultCallback13 resultCallback, Function0<Unit> onDismiss) {
    }

    @Override
    public void sendShareEventNoResult(long awemeId, ResultCallback13 resultCallback, Map args) {
    }

    @Override
    public int indexOfKey(String key) {
        // Returns 0 for any key, not a not-found marker.
        return 0;
    }

    @Override
    public boolean containEmoji(String emoji) {
        return false;
    }

    @Override
    public int getRepostIconRes() {
        // Zero here is an empty resource id, not a real icon.
        return 0;
    }

    @Override
    public boolean onlyEmoji(String content) {
        return false;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public boolean isDismissed() {
        return false;
    }

    @Override
    public boolean isShown() {
        return false;
    }
}
