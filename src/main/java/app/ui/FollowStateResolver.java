/*
 * Returns 0 when isNotTrue accepts the pending flag, otherwise 2 if the followed flag is true, and
 * otherwise 1; a null service yields null flags.
 */
package app.ui;

public final class FollowStateResolver {
    public static final int resolveFollowState(ZoomService2 zoomService2) {
        return LiveUtilsKt.isNotTrue(zoomService2 != null ? Boolean.valueOf(zoomService2.isPending()) : null) ? 0 : LiveUtilsKt.isTrue(zoomService2 != null ? Boolean.valueOf(zoomService2.isFollowed()) : null) ? 2 : 1;
    }
}
