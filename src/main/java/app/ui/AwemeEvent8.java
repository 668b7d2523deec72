/*
 * Immutable event holding an aweme with its request id, entry source and a flag;
 * SessionFeatureManager keys its item by requestId.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeEvent8 implements BaseEvent {
    public final Aweme aweme;
    public final String enterFrom;
    public final String requestId;
    public final boolean flag;

    /**
     * Takes requestId before enterFrom, unlike the field order.
     */
    public AwemeEvent8(Aweme aweme, String requestId, String enterFrom, boolean flag) {
        this.requestId = requestId;
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.flag = flag;
    }
}
