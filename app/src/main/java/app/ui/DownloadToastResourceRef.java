/*
 * Singleton property reference to BulletinState's downloadToastResource, whose get reads the
 * state's baLabelInStyle3 field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DownloadToastResourceRef extends PropertyReference1Impl {
    public static final DownloadToastResourceRef INSTANCE = new DownloadToastResourceRef();

    public DownloadToastResourceRef() {
        super(BulletinState.class, "downloadToastResource", "getDownloadToastResource()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object bulletinState) {
        // The cast is unchecked, so any argument that is not a BulletinState throws
        // ClassCastException.
        return ((BulletinState) bulletinState).baLabelInStyle3;
    }
}
