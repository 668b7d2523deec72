/*
 * Shared IUpdateTagListener whose onFinally does nothing; TagUpdateRequester passes it when
 * updating effect tags.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IUpdateTagListener;

public final class NoOpUpdateTagListener implements IUpdateTagListener {

    public static final NoOpUpdateTagListener INSTANCE = new NoOpUpdateTagListener();

    @Override
    public final void onFinally() {
    }
}
