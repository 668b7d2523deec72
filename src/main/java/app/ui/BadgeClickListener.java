/*
 * Callback invoked with the badge-carrying item the user clicked.
 */
package app.ui;

public interface BadgeClickListener {
    void onBadgeClick(BadgeCapable<? extends BadgeDrawable2> badgeCapable);
}
