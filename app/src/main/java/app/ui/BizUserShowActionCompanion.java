/*
 * Empty holder class; BizUserShowAction keeps its single instance as Companion.
 */
package app.ui;

public final class BizUserShowActionCompanion {
}
