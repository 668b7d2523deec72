/*
 * Holds one shared INSTANCE, which FollowingListApi re-exposes as its own constant.
 */
package app.ui;

public final class FollowingListApiHolder {
    public static final FollowingListApiHolder INSTANCE = new FollowingListApiHolder();
}
