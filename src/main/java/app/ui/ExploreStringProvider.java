/*
 * Resolves a title string from the stored context on each invoke, choosing between two string
 * resources by a feature flag checked at that moment, so the result follows the flag's current
 * value.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class ExploreStringProvider extends LambdaBase implements Function0<String> {
    public final Context context;

    public ExploreStringProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return this.context.getString(ExploreTitleFlag.isEnabled() ? R.string.u4w : R.string.ir_);
    }
}
