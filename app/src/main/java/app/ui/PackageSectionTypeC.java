/*
 * Stateless PackageSectionType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageSectionTypeC extends PackageSectionType {
    public static final PackageSectionTypeC instance = new PackageSectionTypeC();
}
