/*
 * Supplies a PlayerControl8 for each ScenarioOwner, along with the shared ClickedAwemeStore.
 */
package app.ui;

public interface PlayerControlFactory {

    PlayerControl8 getOrCreateController(ScenarioOwner playerController);

    ClickedAwemeStore getClickedAwemeStore();

}
