/*
 * The three pet display actions a widget triggers: show, hide, reset.
 */
package app.ui;

public interface StreakPetWidgetCallback {

    void showPet();

    void hidePet();

    void resetPet();
}
