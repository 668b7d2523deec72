/*
 * Zero-argument function that asks the held delegate for its anchor items on every invoke, so each
 * call sees the delegate's current list rather than a snapshot.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ManagerStateFunction extends Lambda<List<? extends AnchorItem>> implements Function0<List<? extends AnchorItem>> {

    public final AnchorBaseDelegate manager;

    public ManagerStateFunction(AnchorBaseDelegate manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final List<? extends AnchorItem> invoke() {
        return this.manager.getAnchorItems();
    }
}
