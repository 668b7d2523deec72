/*
 * Owns one TraceContext, created with each holder.
 */
package app.ui;

public final class ContextHolder9 {
    public final TraceContext dataHolder = new TraceContext();
}
