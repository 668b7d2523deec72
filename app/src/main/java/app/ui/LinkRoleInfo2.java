package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The users of a co-host link and the listeners told of their changes. The list is copy-on-write,
 * so a listener may leave while it is being told.
 */
public class LinkRoleInfo2 {
    public final CopyOnWriteArrayList<CohostListener4> listeners = new CopyOnWriteArrayList<>();
}
