/*
 * On an update failure, builds a text message from the cause, channel and reason code, and for any
 * reason other than -1 also fills a JSONObject with event, channel and status fields.
 */
package app.ui;

import org.json.JSONObject;

public final class GeckoUpdateFailureLogger implements GeckoUpdateListener2 {
    @Override
    public final void onUpdateFailed(int failReason, String channel, Throwable throwable) {
        // Any Throwable inside, such as the NullPointerException from a null throwable argument,
        // is rethrown unchanged through rethrowUnchecked, so checked exceptions escape without a
        // throws clause.
        try {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("StringPatchLoader gecko update Failed: ");
            builder.append(throwable.getMessage());
            builder.append(", channel: ");
            builder.append(channel);
            builder.append(", failReason: ");
            builder.append(failReason);
            StringBuilderUtils.build(builder);
            if (failReason != -1) {
                JSONObject json = new JSONObject();
                json.put("event", "reword_gecko_update_file_event");
                json.put("channel", channel);
                json.put("file_update_status", failReason);
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
