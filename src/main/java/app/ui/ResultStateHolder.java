/*
 * Keeps one final reference to an AigcResultFragment, set at construction.
 */
package app.ui;

public final class ResultStateHolder {
    public final AigcResultFragment stateSource;

    public ResultStateHolder(AigcResultFragment fragment) {
        this.stateSource = fragment;
    }
}
