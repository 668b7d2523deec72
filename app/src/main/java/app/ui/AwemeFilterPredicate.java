/*
 * A one-argument Kotlin function that casts its argument to Aweme and returns
 * StoryFeedHelper.isStoryAweme for it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeFilterPredicate extends Lambda implements Function1 {
    public AwemeFilterPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return StoryFeedHelper.isStoryAweme((Aweme) obj);
    }
}
