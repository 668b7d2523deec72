/*
 * Holds one mutable static value, null until assigned, visible to all code.
 */
package app.ui;

public final class AigcSharedHolder {
    public static MixEditingMaterialInfo sharedState;
}
