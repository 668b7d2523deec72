/*
 * Empty holder class; BizLayout keeps its single instance as its Companion field.
 */
package app.ui;

public final class BizLayoutCompanion {
}
