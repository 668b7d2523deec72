/*
 * Singleton property reference that reads the closeDetailPage field of a SpaceStateBuilder,
 * passing owner class, property name and JVM getter signature to _18oh.
 */
package app.ui;

import X._18oh;

/**
 * Property reference to SpaceStateBuilder's closeDetailPage.
 */
public final class PgcCloseDetailPageProperty extends _18oh {

    public static final PgcCloseDetailPageProperty INSTANCE = new PgcCloseDetailPageProperty();

    public PgcCloseDetailPageProperty() {
        super(SpaceStateBuilder.class, "closeDetailPage", "getCloseDetailPage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A non-SpaceStateBuilder receiver throws ClassCastException, and a null receiver throws
        // NullPointerException on the field read.
        SpaceStateBuilder builder = (SpaceStateBuilder) receiver;
        return builder.closeDetailPage;
    }
}
