/*
 * Serializable parameter contract that exposes a feed video payload and a font flag.
 */
package app.ui;

import java.io.Serializable;

public interface FeedVideoParams extends Serializable {
    FeedVideoPayload getFeedVideoItem();

    boolean getNeedSetFont();
}
