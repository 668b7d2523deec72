/*
 * Implements the live effect fetch callback with both outcomes ignored, for a fetch started where
 * the result needs no handling.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

public final class NoOpEffectFetchCallback implements EffectFetchCallback3<LiveEffect> {
    @Override // app.ui.EffectFetchCallback3
    public final void onFailure(String str) {
    }

    @Override // app.ui.EffectFetchCallback3
    public final void onSuccess(List<? extends LiveEffect> list) {
    }
}
