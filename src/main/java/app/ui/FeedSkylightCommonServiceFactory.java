/*
 * Zero-argument function object that builds a new FeedSkylightCommonServiceImpl on every invoke
 * call, leaving any caching to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.service.FeedSkylightCommonServiceImpl;

import kotlin.jvm.functions.Function0;

public final class FeedSkylightCommonServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new FeedSkylightCommonServiceImpl();
    }

    public FeedSkylightCommonServiceFactory() {
        super(0);
    }
}
