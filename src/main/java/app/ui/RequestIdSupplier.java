/*
 * Reads the builder's context on each invoke and returns its aweme's request id; it returns null
 * when either the context or its aweme is absent, or when the aweme has no request id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the request id from the current context's aweme.
 */
public final class RequestIdSupplier extends Lambda implements Function0<String> {

    public final AnchorEventBuilder manager;

    public RequestIdSupplier(AnchorEventBuilder manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public String invoke() {
        MusicPageContext context = this.manager.context;
        if (context != null) {
            Aweme aweme = context.getAweme();
            if (aweme != null) {
                return aweme.getRequestId();
            }
        }
        return null;
    }
}
