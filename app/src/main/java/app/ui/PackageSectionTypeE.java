/*
 * Stateless PackageSectionType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageSectionTypeE extends PackageSectionType {
    public static final PackageSectionTypeE instance = new PackageSectionTypeE();
}
