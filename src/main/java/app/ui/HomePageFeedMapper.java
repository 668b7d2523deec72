/*
 * State reducer that takes a SpaceFeedPostState and returns a copy made through copyWith. It
 * passes null for eleven arguments, a new OneShot wrapping the stored response's data, and the
 * constant 4095 as given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.HomePageResponse;

public final class HomePageFeedMapper extends LambdaBase implements Function1 {
    public final ExtraBaseResponse<HomePageResponse.ResponseData> data;

    public HomePageFeedMapper(ExtraBaseResponse<HomePageResponse.ResponseData> response) {
        super(1);
        this.data = response;
    }

    @Override
    public final Object invoke(Object state) {
        return SpaceFeedPostState.copyWith((SpaceFeedPostState) state, null, null, null, null, null, null, null, null, null, null, null,
                new OneShot<>(data.data), 4095);
    }
}
