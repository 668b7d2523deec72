/*
 * Abstract base for publish arguments that stores the session id list; subclasses supply context,
 * id list and session key.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;

import java.util.List;

public abstract class ShortVideoPublishArgs {
    public final List<String> sessionIds;

    public ShortVideoPublishArgs(List<String> sessionIds, BaseShortVideoContext context, String description) {
        // Only sessionIds is kept; the context and description arguments are not stored.
        this.sessionIds = sessionIds;
    }

    public abstract BaseShortVideoContext getContext();

    public abstract List<String> getSessionIdList();

    public abstract String getSessionKey();
}
