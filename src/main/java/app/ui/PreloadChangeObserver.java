/*
 * Logs each String change under the "PlaybackPreloadAdapter" tag and passes the value as string
 * option 31228 to the LazyInstanceHolder instance. Values that are not Strings, including null,
 * are ignored.
 */
package app.ui;

public final class PreloadChangeObserver implements ChangeObserver {
    @Override
    public final void onChanged(Object obj) {
        if (obj instanceof String) {
            int logLevel = LogConfig.level;
            StringBuilder builder = StringBuilderUtils.newBuilder().append("onChanged:");
            String value = (String) obj;
            Logger.info("PlaybackPreloadAdapter", StringBuilderUtils.build(builder.append(value)));
            // Done after logging, so the log shows the value even if this call throws.
            LazyInstanceHolder.getInstance().setStringOption(31228, value);
        }
    }
}
