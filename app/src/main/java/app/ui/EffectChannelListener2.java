/*
 * Listener for effect channel fetches whose success and failure callbacks both do nothing, so
 * every result and error is dropped.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

public final class EffectChannelListener2 implements IFetchEffectChannelListener {
    @Override
    public final void onFail(ExceptionResult result) {
    }

    @Override
    public final void onSuccess(Object result) {
    }
}
