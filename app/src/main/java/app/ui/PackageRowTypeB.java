/*
 * Stateless PackageRowType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageRowTypeB extends PackageRowType {
    public static final PackageRowTypeB instance = new PackageRowTypeB();
}
