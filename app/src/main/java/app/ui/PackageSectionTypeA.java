/*
 * Stateless PackageSectionType variant, shared through its single static instance field.
 */
package app.ui;

public final class PackageSectionTypeA extends PackageSectionType {
    public static final PackageSectionTypeA instance = new PackageSectionTypeA();
}
