/*
 * Abstract session configuration that stamps its creation time in milliseconds and fixes its tag
 * to "empty", leaving its other getters (context, list config, repository, entrance config and so
 * on) to subclasses. Templates return it from getFactory, and presenters downcast it to reach
 * callbacks that belong to a specific type.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public abstract class ChatSessionBase {
    public final long createdAt = System.currentTimeMillis();
    public final String tag;

    public ChatSessionBase() {
        this.tag = "empty";
    }

    public String getTag() {
        return this.tag;
    }

    public abstract ShareActionItem getStateHandler();

    public abstract Context getContext();

    public abstract ContactListConfig getListConfig();

    public abstract Map<String, Object> getInviteOptions();

    public abstract GroupSelectorModel getRepository();

    public abstract SelectorContactItem getExtras();

    public abstract SelectorViewFlags getAnimHandler();

    public abstract ContextHolder4<? extends BaseProtocolConfig> getViewData();

    public abstract EventSink3 getPresenterConfig();

    public abstract ChatEntranceConfig getEntranceConfig();
}
