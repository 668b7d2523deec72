/*
 * Exposes one shared instance holding a single GroupTrackingParams object.
 */
package app.ui;

public final class GroupTrackingParamsHolder {
   public static final GroupTrackingParamsHolder INSTANCE = new GroupTrackingParamsHolder();
   public final GroupTrackingParams params = new GroupTrackingParams();
}
