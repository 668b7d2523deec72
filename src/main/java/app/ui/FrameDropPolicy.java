/*
 * Three choices: never drop frames, drop and notify, or drop without notifying.
 */
package app.ui;

public enum FrameDropPolicy {
    NoDrop,
    DropAndNotify,
    DropOnly
}
