/*
 * Row holder contract exposing the info layout and a nudge callback.
 */
package app.ui;

public interface NudgeHolderBase extends CohostItemHost {
    LoadingIconButton getLayoutInfo();

    NudgeCallback getNudgeListener();
}
