/*
 * Stateless shared source that always fails: each subscribe reports an 'image sticker is null'
 * exception to the sink's onError inside a trace section.
 */
package app.ui;

import X._03aq;

public final class NullImageStickerSource<T> implements _03aq {

        public static final NullImageStickerSource instance = new NullImageStickerSource<>();

        @Override
        public final void subscribe(CompletionSink source) {
            TraceSection.begin("DefaultImageTemplateFetcher@df47.requestActual$1");
            source.onError(new Exception("image sticker is null"));
            TraceSection.end("DefaultImageTemplateFetcher@df47.requestActual$1");
        }

}
