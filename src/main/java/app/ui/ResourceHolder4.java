/*
 * Mutable holder for a single LandingMsgMobParams, kept in the loader field.
 */
package app.ui;

public final class ResourceHolder4 {
    public LandingMsgMobParams loader;
}
