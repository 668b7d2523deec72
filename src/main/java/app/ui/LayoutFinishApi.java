/*
 * Component contract with a stream of Unit finish signals and a method that reports the layout as
 * finished.
 */
package app.ui;

import kotlin.Unit;

public interface LayoutFinishApi extends ApiComponent {
    Observable4<Unit> getFinishSignal();

    void onLayoutFinished();
}
