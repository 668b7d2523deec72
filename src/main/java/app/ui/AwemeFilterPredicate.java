package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeFilterPredicate extends _0mlQ implements Function1 {
    public AwemeFilterPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Passes only Awemes that StoryFeedHelper reports as story Awemes.
        return StoryFeedHelper.isStoryAweme((Aweme) obj);
    }
}
