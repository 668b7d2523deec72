/*
 * Callback adapter for a resource fetch: on success with non-blank content it derives a value from
 * that content using cacheKey, records it as the shared cached path if none is set, and passes it
 * to the wrapped callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

public final class ClipboardTextExtractor extends LambdaBase implements Function2 {
    public final String cacheKey;
    public final Function2<Boolean, String, Unit> callback;

    public ClipboardTextExtractor(String key, Function2<? super Boolean, ? super String, Unit> function) {
        super(2);
        this.cacheKey = key;
        this.callback = (Function2<Boolean, String, Unit>) function;
    }

    @Override
    public final Object invoke(Object success, Object response) {
        boolean booleanValue = ((Boolean) success).booleanValue();
        String content = ((ResourceResponse2) response).getContent();
        // If any check fails the wrapped callback is never called; otherwise it is always called
        // with true.
        if (content != null && booleanValue && StringUtils13.isNotBlank(content)) {
            String key = cacheKey;
            Function2<Boolean, String, Unit> function = callback;
            String extracted = "";
            try {
                // An empty key skips extraction and passes "" on; extraction errors also yield "".
                if (key.length() > 0) {
                    extracted = a0.LJJLL(content, key);
                }
            } catch (Exception e) {
                extracted = "";
            }
            String cached = BulletinImageGeckoManager2.cachedPath;
            // Only the first non-empty value sticks; an empty result leaves the slot open for a
            // later call.
            if (cached == null || cached.length() == 0) {
                BulletinImageGeckoManager2.cachedPath = extracted;
            }
            function.invoke(Boolean.valueOf(booleanValue), extracted);
        }
        return Unit.INSTANCE;
    }
}
