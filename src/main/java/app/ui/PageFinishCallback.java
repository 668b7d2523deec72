/*
 * Adapts a page-finish notification to a no-argument callback. The boolean flag is ignored, and
 * the callback runs on every finish.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageFinishCallback implements IPageToFinish {
    public final Function0<Unit> onFinishCallback;

    public PageFinishCallback(Function0<Unit> function0) {
        this.onFinishCallback = function0;
    }

    @Override
    public final void onFinish(boolean existo) {
        Function0<Unit> function0 = onFinishCallback;
        // A null callback passed at construction makes onFinish do nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
