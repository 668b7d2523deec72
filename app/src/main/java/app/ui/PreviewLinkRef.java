/*
 * Kotlin property reference to previewLink on BulletinTextEditState, shared as INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewLinkRef extends PropertyReference1Impl {
    public static final PreviewLinkRef INSTANCE = new PreviewLinkRef();

    public PreviewLinkRef() {
        super(BulletinTextEditState.class, "previewLink", "getPreviewLink()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((BulletinTextEditState) state).getPreviewLink();
    }
}
