/*
 * Holds one session controller and the callback set shared by its two lazy loaders, and hands the
 * MapCallbackInvoker to MicPositionStore. Both loaders receive this object and read controller and
 * callbacks through it when they load.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicSessionState extends MicPositionStore {
    public final LinkMicSession5 controller;
    public final CopyOnWriteArraySet<Function0<Unit>> callbacks;
    public final LinkUserListLoader userLoader;
    public final LinkAudienceLoader groupLoader;

    public LinkMicSessionState(LinkMicSession5 controller, MapCallbackInvoker callbackInvoker) {
        super(callbackInvoker);
        this.controller = controller;
        // A CopyOnWriteArraySet drops duplicate callbacks and allows additions while a loader is
        // iterating.
        this.callbacks = new CopyOnWriteArraySet<>();
        this.userLoader = new LinkUserListLoader(this);
        this.groupLoader = new LinkAudienceLoader(this);
    }
}
