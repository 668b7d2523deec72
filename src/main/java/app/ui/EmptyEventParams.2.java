/*
 * Parameter set with no keys; EventParamsDefaults holds the single shared instance.
 */
package app.ui;

public final class EmptyEventParams implements EventParams26 {
    public EmptyEventParams() {
    }
}
