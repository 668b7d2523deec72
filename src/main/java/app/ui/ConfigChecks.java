/*
 * Reports compact mode by asking the config holder for capability 7.
 */
package app.ui;

public final class ConfigChecks
{
    public static boolean isCompact(ConfigHolder120 paramConfigHolder)
    {
        return paramConfigHolder.hasCapability(7);
    }
}
