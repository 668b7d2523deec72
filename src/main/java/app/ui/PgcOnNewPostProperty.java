/*
 * Singleton property reference that reads the onNewPost field of a SpaceStateBuilder, passing
 * owner class, name and JVM getter signature to _18oh.
 */
package app.ui;

import X._18oh;

/**
 * Property reference to SpaceStateBuilder's onNewPost.
 */
public final class PgcOnNewPostProperty extends _18oh {

    public static final PgcOnNewPostProperty INSTANCE = new PgcOnNewPostProperty();

    public PgcOnNewPostProperty() {
        super(SpaceStateBuilder.class, "onNewPost", "getOnNewPost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver other than a SpaceStateBuilder throws ClassCastException here.
        SpaceStateBuilder builder = (SpaceStateBuilder) receiver;
        return builder.onNewPost;
    }
}
