/*
 * Builds the list of restore steps for one draft's parameters. Device info is registered with
 * AccountService before the step list is created.
 */
package app.ui;

import java.util.List;

import services.AccountService;

public final class RestoreHandlers {
    public static final int DEFAULT_INDEX = 0;
    public final List<RestoreHandler> handlers;
    public final DraftRestoreParams2 params;

    public RestoreHandlers(DraftRestoreParams2 draftRestoreParams) {
        this.params = draftRestoreParams;
        AccountService.register(DeviceInfoFactory.createDeviceInfo());
        this.handlers = DraftRestoreStepsFactory.createStepList(draftRestoreParams);
    }
}
