/*
 * Builds a preload source for video playback with seeking enabled. It builds a request from the ID
 * and URLs and marks it as video. It then sets the builder's request to one made from a player
 * config that allows seeking before wrapping that builder.
 */
package app.ui;

import java.util.List;

public final class PreloadRequestWithPlayer {
    public static LivePhotoSource2 buildPreloadRequestWithPlayer(String videoId,
                                                                 List<String> urlList) {
        VideoRequestBuilder builder = new VideoRequestBuilder();
        builder.videoId = videoId;

        AwemeCardParams awemeCardParams = new AwemeCardParams(builder);

        awemeCardParams.videoId = videoId;
        awemeCardParams.urlList = urlList;

        VideoRequest2 videoRequest = awemeCardParams.getBuilder().build();
        videoRequest.setMediaKind(MediaKind2.VIDEO);

        VideoRequestBuilder requestBuilder = videoRequest.builder;
        requestBuilder.videoRequest = videoRequest;

        PlayerConfig4 playerConfig = new PlayerConfig4();
        playerConfig.seeking = true;
        // The builder handed to the wrapper ends up carrying the request built from the seeking
        // player config.
        requestBuilder.videoRequest = new VideoRequest2(playerConfig);

        return new AwemeCardWrapper(requestBuilder).build();
    }
}
