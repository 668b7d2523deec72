/*
 * Enumerates a single task kind, SPARSE_BG, with no attached data.
 */
package app.ui;

public enum SparseTaskType {
    SPARSE_BG
}
