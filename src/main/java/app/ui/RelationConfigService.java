package app.ui;

import com.ss.android.ugc.aweme.relation.model.BigCardMusicUrlResponse;

/**
 * Network service for the relation config endpoint.
 */
public interface RelationConfigService {

    /**
     * Fetches the relation config for a scene and a clip id.
     */
    @GetPath("/tiktok/user/relation/config/v1")
    ApiCall<BigCardMusicUrlResponse> fetchConfigWithClip(
            @QueryParam("scene") int scene,
            @QueryParam("clip_id") String clipId);

    /**
     * Fetches the relation config for a scene.
     */
    @GetPath("/tiktok/user/relation/config/v1")
    ApiCall<BigCardMusicUrlResponse> fetchConfig(@QueryParam("scene") int scene);
}
