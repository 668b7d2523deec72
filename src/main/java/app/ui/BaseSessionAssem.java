/*
 * Abstract _0GHy subclass that creates its ShareChatController session once, at construction, from
 * the shared manager. It passes the given ActiveStatusSource along with true.
 */
package app.ui;

import X._0GHy;

public abstract class BaseSessionAssem extends _0GHy {
    public final ShareChatController session;

    public BaseSessionAssem(ActiveStatusSource activeStatusSource) {
        IMAlveVexApi.INSTANCE.getClass();
        this.session = ShareManagerHolder.getManager().createSession(activeStatusSource, true);
    }
}
