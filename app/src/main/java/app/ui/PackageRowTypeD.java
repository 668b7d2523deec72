/*
 * Stateless PackageRowType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageRowTypeD extends PackageRowType {

    public static final PackageRowTypeD instance = new PackageRowTypeD();
}
