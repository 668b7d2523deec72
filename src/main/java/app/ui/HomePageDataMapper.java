/*
 * State reducer that takes a PostListState and returns a copy made through copyWith. It passes
 * null for eleven arguments, a new OneShot wrapping the stored response's data, and the constant
 * 4095 as given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.HomePageResponse;

public final class HomePageDataMapper extends LambdaBase implements Function1 {
    public final ExtraBaseResponse<HomePageResponse.ResponseData> data;

    public HomePageDataMapper(ExtraBaseResponse<HomePageResponse.ResponseData> response) {
        super(1);
        this.data = response;
    }

    @Override
    public final Object invoke(Object state) {
        return PostListState.copyWith((PostListState) state, null, null, null, null, null, null, null, null, null, null, null,
                new OneShot<>(data.data), 4095);
    }
}
