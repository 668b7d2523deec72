/*
 * Singleton popup policy that gives KevaPopupPolicy a key, a timestamp key suffix, a show limit of
 * 3 and a time-to-live.
 */
package app.ui;

// InAppConversionPopupConfig: TTL=432000000ms, suffix="in_app_conversion_popup_ts", max=3, key="in_app_conversion_popup"
public final class InAppConversionPopupConfig extends KevaPopupPolicy
{
    public static final InAppConversionPopupConfig INSTANCE = new InAppConversionPopupConfig();

    @Override
    public long getTtlMillis()
    {
        // 432,000,000 ms is 120 hours, that is five days.
        return 432000000L;
    }

    @Override
    public String getKey()
    {
        return "in_app_conversion_popup";
    }

    @Override
    public int getMaxShowCount()
    {
        return 3;
    }

    @Override
    public String getKeySuffix()
    {
        return "in_app_conversion_popup_ts";
    }
}
