/*
 * Implements all six AlveVexListener callbacks as no-ops, so a subclass can override only the push
 * events it cares about and ignore the rest.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

/**
 * {@link AlveVexListener}的空实现。
 */
public class EmptyAlveVexListener implements AlveVexListener {
    @Override
    public void onPushReceived(AlveVexMessage message) {

    }

    @Override
    public void onPushClosed() {

    }

    @Override
    public void onPushStateChanged(PushPullParams sn, boolean z) {

    }

    @Override
    public void onPushFailed(AlveVexMessage message, boolean z, String str) {

    }

    @Override
    public void onPushShown(AlveVexMessage message) {

    }

    @Override
    public void onPushAction(int what, AlveVexMessage message) {

    }
}
