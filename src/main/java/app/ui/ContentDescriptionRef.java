/*
 * Singleton property reference for getContentDescription, which returns String; get casts its
 * receiver to TitleBarLeftState and reads the field directly, so other receiver types throw
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** TitleBarLeftState.contentDescription 的属性引用。 */
public final class ContentDescriptionRef extends PropertyReference1Impl {
    public static final ContentDescriptionRef INSTANCE = new ContentDescriptionRef();

    public ContentDescriptionRef() {
        super(TitleBarLeftState.class, "contentDescription", "getContentDescription()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((TitleBarLeftState) receiver).contentDescription;
    }
}
