/*
 * Init task that asks the holder's portrait center service to check and initialize.
 */
package app.ui;

public final class PortraitCenterInitTask implements InitTask2 {

    @Override
    public final void tryInit() {
        PortraitCenterInitServiceHolder.portraitCenterInitService.checkAndInit();
    }
}
