/*
 * The constructor creates an ArrayList of capacity 30 without storing it, so instances hold no
 * state.
 */
package app.ui;

import java.util.ArrayList;

public final class MusicListBuffer {

    public MusicListBuffer() {
        new ArrayList<>(30);
    }
}
