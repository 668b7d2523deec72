package app.ui;

/**
 * The state of what an editor edits, as its panels read it: for a timed piece (a video, a clip)
 * its length, and the time at a position along it.
 */
public interface EditorState {
    long getLength();

    long getTimeAt(int position);
}
