/*
 * Builds a preload source like the name-only variant but also stores a title in the card params
 * before wrapping the builder.
 */
package app.ui;

import java.util.List;

public final class PreloadRequestWithNameAndTitle {
    public static LivePhotoSource2 buildPreloadRequestWithNameAndTitle(String videoId,
                                                                       String title,
                                                                       List<String> urlList) {
        VideoRequestBuilder builder = new VideoRequestBuilder();
        // The ID goes on both the builder and the params, and the wrapper is built from the
        // params' builder.
        builder.videoId = videoId;

        AwemeCardParams awemeCardParams = new AwemeCardParams(builder);

        awemeCardParams.videoId = videoId;
        awemeCardParams.title = title;
        awemeCardParams.urlList = urlList;

        return new AwemeCardWrapper(awemeCardParams.getBuilder()).build();
    }
}
