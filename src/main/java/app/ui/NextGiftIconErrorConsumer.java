/*
 * Handles one gift-icon load result inside a trace section: only ImageLoadFailed results are
 * logged under GiftChallengePanel with their image URL and error message, and other BoardItemBase
 * results are passed over.
 */
package app.ui;

public final class NextGiftIconErrorConsumer<T> implements Consumer2 {
    public static final NextGiftIconErrorConsumer INSTANCE = new NextGiftIconErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("GiftChallengePanel@55a0.updateNextGiftIcon$1");
        BoardItemBase it = (BoardItemBase) o;
        if (it instanceof ImageLoadFailed) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("updateNextGiftIcon failed imageUrl ");
            ImageLoadFailed imageLoadFailed = (ImageLoadFailed) it;
            newBuilder.append(imageLoadFailed.getImageUrl());
            newBuilder.append(' ');
            Throwable error = imageLoadFailed.error;
            // With no error the word "null" is appended, e.g. "updateNextGiftIcon failed imageUrl
            // <url> null".
            newBuilder.append(error != null ? error.getMessage() : null);
            Logger26.log("GiftChallengePanel", StringBuilderUtils.buildString(newBuilder));
        }
        TraceLogger.end("GiftChallengePanel@55a0.updateNextGiftIcon$1");
    }
}
