/*
 * Stateless PackageRowType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageRowTypeA extends PackageRowType {
    public static final PackageRowTypeA instance = new PackageRowTypeA();
}
