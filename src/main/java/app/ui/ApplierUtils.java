/*
 * Static helpers: one reads the node count from a Composer, and the other always throws
 * IllegalStateException with an invalid-applier message.
 */
package app.ui;

public final class ApplierUtils {

    public static final int getNodeCount(final Composer composer) {
        return composer.getNodeCount();
    }

    public static final void invalidApplier() {
        "Invalid applier".toString();
        throw new IllegalStateException("Invalid applier");
    }
}
