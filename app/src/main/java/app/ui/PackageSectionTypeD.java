/*
 * Stateless PackageSectionType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageSectionTypeD extends PackageSectionType {
    public static final PackageSectionTypeD instance = new PackageSectionTypeD();
}
