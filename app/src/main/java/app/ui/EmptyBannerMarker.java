/*
 * Field-less singleton subclass of PrivilegeDetailResult, used through its one shared INSTANCE.
 */
package app.ui;

public final class EmptyBannerMarker extends PrivilegeDetailResult {
    public static final EmptyBannerMarker INSTANCE = new EmptyBannerMarker();
}
