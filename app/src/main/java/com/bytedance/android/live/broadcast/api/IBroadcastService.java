package com.bytedance.android.live.broadcast.api;

import app.ui.AbilityType;
import app.ui.ApplyStatus;

/**
 * The live broadcast module's service, found through ServiceManager: what the host's broadcast
 * pages show. Its other members come with the files that call them.
 */
public interface IBroadcastService {
    /** The layout type of the broadcast's tool panel. */
    int getPanelLayoutType();

    /** Tells the room's ability listeners that an ability's apply changed. */
    void notifyStartAbilityChange(AbilityType abilityType, ApplyStatus applyStatus);

    /** Takes the two main colours (primary, secondary) of a game's finish picture. */
    void setColor(int primaryColor, int secondaryColor);
}
