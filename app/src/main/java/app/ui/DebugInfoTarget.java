/*
 * Empty interface that DebugInfoDrawable implements and ImageLoadTimingListener stores as its
 * target.
 */
package app.ui;

public interface DebugInfoTarget {
}
