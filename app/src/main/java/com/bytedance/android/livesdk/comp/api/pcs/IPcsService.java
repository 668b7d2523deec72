package com.bytedance.android.livesdk.comp.api.pcs;

import app.ui.PcsActionHandler;

/**
 * The live room's product and commerce service as the service locators hand it out: its action
 * handler and its warm-up calls.
 */
public interface IPcsService {
    PcsActionHandler getActionHandler();

    void preload();

    void prepareServicePlus();
}
