/*
 * Singleton that forwards both relation config calls to one service object built by ApiFactory and
 * returns the ApiCall unchanged. The service is created once, when INSTANCE is constructed during
 * class initialisation.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.model.BigCardMusicUrlResponse;

/**
 * Singleton implementation of {@link RelationConfigService} that delegates to
 * the instance created by {@link ApiFactory}.
 */
public final class RelationConfigApi implements RelationConfigService {

    public static final RelationConfigApi INSTANCE = new RelationConfigApi();

    public final RelationConfigService service = ApiFactory.INSTANCE.create(RelationConfigService.class);

    @Override
    @GetPath("/tiktok/user/relation/config/v1")
    public final ApiCall<BigCardMusicUrlResponse> fetchConfigWithClip(
            @QueryParam("scene") int scene,
            @QueryParam("clip_id") String clipId) {
        return service.fetchConfigWithClip(scene, clipId);
    }

    @Override
    @GetPath("/tiktok/user/relation/config/v1")
    public final ApiCall<BigCardMusicUrlResponse> fetchConfig(@QueryParam("scene") int scene) {
        return service.fetchConfig(scene);
    }
}
