package app.ui;

/** How an edit of the editor's model is applied: committed, done (kept as a step), or not at all. */
public enum CommitMode {
    COMMIT,
    DONE,
    NONE
}
