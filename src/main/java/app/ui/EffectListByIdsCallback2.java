/*
 * Converts the answer of a fetch-by-ids request into a plain effect list for an
 * IFetchEffectListListener, and accepts a null listener throughout.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.ArrayList;

/**
 * Passes on an effect list fetched by ids, optionally downloading it first.
 */
public final class EffectListByIdsCallback2 implements IFetchEffectListByIdsListener {
    public final EffectPlatform platform;
    public final IFetchEffectListListener listener;
    public final boolean force;

    public EffectListByIdsCallback2(EffectPlatform platform,
                                    IFetchEffectListListener listener, boolean force) {
        this.platform = platform;
        this.listener = listener;
        this.force = force;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        if (this.listener != null) {
            this.listener.onFail(exceptionResult);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        EffectListResponse effectListResponse = (EffectListResponse) result;
        // A null response is reported as a success with an empty list, not as a failure.
        if (effectListResponse == null) {
            if (this.listener != null) {
                this.listener.onSuccess(new ArrayList<>());
            }
            return;
        }
        // With force set, the data and the listener go to the platform's effectHolder for
        // download, and that holder delivers the result. The listener is passed along even when it
        // is null.
        if (this.force) {
            platform.effectHolder.downloadEffects(
                    effectListResponse.getData(), this.listener);
        } else if (this.listener != null) {
            this.listener.onSuccess(effectListResponse.getData());
        }
    }
}
