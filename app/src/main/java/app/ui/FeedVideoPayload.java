/*
 * Immutable serializable holder of a URL model and a makeCircle flag, handed out by the params
 * classes through getFeedVideoItem.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public final class FeedVideoPayload implements Serializable {
    /**
     * Java serialization of an instance succeeds only if this UrlModel is itself serializable.
     */
    public final UrlModel model;
    public final boolean makeCircle;

    public final UrlModel getModel() {
        return this.model;
    }

    public final boolean getMakeCircle() {
        return this.makeCircle;
    }

    public FeedVideoPayload(UrlModel urlModel, boolean makeCircle) {
        this.model = urlModel;
        this.makeCircle = makeCircle;
    }
}
