/*
 * Builds the live-photo source for the intro background video, whose URL comes from the AI kit
 * resource service. Each call builds a fresh request and source; the static cachedVideo and player
 * fields are not read or written here.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService;

public final class AIIntroResourceHolder {
    public static LivePhotoSource2 cachedVideo;
    public static final AIIntroResourceHolder INSTANCE;
    public static Player4 player;

    static {
        INSTANCE = new AIIntroResourceHolder();
    }

    public AIIntroResourceHolder() {
        super();
    }

    public static LivePhotoSource2 getIntroBackgroundVideo() {
        VideoRequestBuilder builder = new VideoRequestBuilder();
        builder.aid = "ai_theater_intro_background_video";
        AwemeCardParams params = new AwemeCardParams(builder);
        AIResourceService service = AIKitServices.INSTANCE.getResourceService();
        // When the resource service is unavailable the source is set to null instead of failing at
        // this point.
        params.setSource((service == null ? null : service.getResourceUrl(AIResourceKey.INTRO_VIDEO)));
        params.mode = 0;
        VideoRequest2 request = params.build().build();
        request.videoInfo.format = "mp4";
        // Link the built request back to its builder before creating the source
        VideoRequestBuilder requestBuilder = request.builder;
        // The request is attached to the builder it exposes before that builder is handed to the
        // source factory.
        requestBuilder.request = request;
        return new LivePhotoSourceFactory(requestBuilder).build();
    }
}
