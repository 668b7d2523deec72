/*
 * A ViewState that only carries an integer tag fixed at construction.
 */
package app.ui;

public class MarkerOnlyHolder implements ViewState {
    public final int classId;

    public MarkerOnlyHolder(int i) {
        this.classId = i;
    }
}
