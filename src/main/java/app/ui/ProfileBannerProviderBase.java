/*
 * Abstract banner template base holding a public, mutable reporter callback.
 */
package app.ui;

public abstract class ProfileBannerProviderBase implements ProfileBannerTemplate {
    public ProfileBannerListener reporter;
}
