/*
 * Declares a single yes-or-no hit check for implementations to answer.
 */
package app.ui;

public interface HitTester {
    boolean hit();
}
