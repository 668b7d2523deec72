/*
 * Stateless PackageRowType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageRowTypeC extends PackageRowType {
    public static final PackageRowTypeC instance = new PackageRowTypeC();
}
