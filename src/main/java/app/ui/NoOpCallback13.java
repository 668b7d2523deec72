/*
 * Result callback whose success and failure methods both do nothing, so any outcome passed to it
 * is dropped.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class NoOpCallback13 implements ResultCallback74 {

    @Override
    public final void onFailure(LinkCoreError error, Throwable throwable) {
    }

    @Override
    public final void onSuccess2(Object obj) {
    }

    public NoOpCallback13() {
    }
}
