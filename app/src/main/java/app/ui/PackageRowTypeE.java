/*
 * Stateless PackageRowType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageRowTypeE extends PackageRowType {

    public static final PackageRowTypeE instance = new PackageRowTypeE();
}
