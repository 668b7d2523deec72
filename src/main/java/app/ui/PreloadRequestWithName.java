/*
 * Builds a preload source from a video ID and URL list. It sets the ID on a fresh request builder,
 * copies the ID and URLs into card params, and wraps the params' builder.
 */
package app.ui;

import java.util.List;

public final class PreloadRequestWithName {
    public static LivePhotoSource2 buildPreloadRequestWithName(String videoId,
                                                               List<String> urlList) {
        VideoRequestBuilder builder = new VideoRequestBuilder();
        builder.videoId = videoId;

        AwemeCardParams awemeCardParams = new AwemeCardParams(builder);

        awemeCardParams.videoId = videoId;
        awemeCardParams.urlList = urlList;

        return new AwemeCardWrapper(awemeCardParams.getBuilder()).build();
    }
}
