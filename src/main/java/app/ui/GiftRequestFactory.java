/*
 * Wraps a room id and user id in a request body and returns the task from ApiCall2.create.
 */
package app.ui;

public final class GiftRequestFactory {
    public static final GiftRequestFactory INSTANCE = new GiftRequestFactory();

    public static final AssetTask createRequest(long roomId, long userId) {
        GiftRequestBody body = new GiftRequestBody(roomId, userId);
        return ApiCall2.create(body);
    }
}
