/*
 * Stateless PackageSectionType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageSectionTypeB extends PackageSectionType {
    public static final PackageSectionTypeB instance = new PackageSectionTypeB();
}
