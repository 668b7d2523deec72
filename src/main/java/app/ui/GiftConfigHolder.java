/*
 * Static volatile render engine config and ready flag, shared across threads.
 */
package app.ui;

public final class GiftConfigHolder {
    public static volatile RenderEngineConfig config;

    public static volatile boolean ready;
}
