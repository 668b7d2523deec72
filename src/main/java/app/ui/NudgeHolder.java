/*
 * Row holder contract exposing the nudge button and a mutable nudge state.
 */
package app.ui;

public interface NudgeHolder extends CohostItemHost, NudgeHolderBase {
    void setNudgeStatus(NudgeState nudgeState);

    NudgeState getNudgeStatus();

    LoadingIconButton getNudgeButton();
}
