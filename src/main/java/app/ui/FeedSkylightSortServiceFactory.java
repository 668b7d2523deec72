/*
 * Zero-argument function object that builds a new FeedSkylightSortServiceImpl on every invoke
 * call, leaving any caching to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.service.FeedSkylightSortServiceImpl;

import kotlin.jvm.functions.Function0;

public final class FeedSkylightSortServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new FeedSkylightSortServiceImpl();
    }

    public FeedSkylightSortServiceFactory() {
        super(0);
    }
}
