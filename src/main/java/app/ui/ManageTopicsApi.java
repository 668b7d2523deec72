package app.ui;

import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsResponse;
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.UpdateStrengthRequest;

/**
 * Network routes for the topic-preference strength setting: a GET fetch, and a POST update that
 * takes an UpdateStrengthRequest. Both return a ManageTopicsResponse wrapped in Observable4.
 */
public interface ManageTopicsApi {
    public static final ApiFactory2 DEFAULT_API = ApiFactory2.INSTANCE;

    @GetRoute("/tiktok/v1/topic-preferences/setting/get")
    Observable4<ManageTopicsResponse> fetchStrength();

    @PostRoute("/tiktok/v1/topic-preferences/setting/update")
    Observable4<ManageTopicsResponse> updateStrength(@EmptyMarkerAnnotation7 UpdateStrengthRequest updateStrengthRequest);
}
