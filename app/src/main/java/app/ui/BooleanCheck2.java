/*
 * Three no-argument boolean queries an implementer answers, with no call order set.
 */
package app.ui;

public interface BooleanCheck2 {
    boolean check();

    boolean isReady();

    boolean isAttached();
}
