package app.ui;

/**
 * Provides its own id.
 */
public interface BannerIdProvider { String getId(); }
