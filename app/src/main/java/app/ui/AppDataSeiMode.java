/*
 * Pairs the asynchronous and synchronous SEI app-data modes with integer codes 0 and 1.
 */
package app.ui;

public enum AppDataSeiMode {
    APPDATA_SEI_ASYN_MODE(0),
    APPDATA_SEI_SYN_MODE(1);

    public int appdataSEISynMode;

    AppDataSeiMode(int i) {
        this.appdataSEISynMode = i;
    }
}
