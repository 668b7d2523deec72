/*
 * Lets an implementer receive an int rank state; what each value means is left to the
 * implementation.
 */
package app.ui;

public interface SkylightRankable {
    void setRankState(int i);
}
