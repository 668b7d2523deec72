/*
 * Adapts a Boolean-taking Kotlin function to IPageToFinish: onFinish boxes its flag and passes it
 * straight to the wrapped function.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageFinishCallback3 implements IPageToFinish {
    public final Function1<Boolean, Unit> callback;

    public PageFinishCallback3(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onFinish(boolean finished) {
        this.callback.invoke(Boolean.valueOf(finished));
    }
}
