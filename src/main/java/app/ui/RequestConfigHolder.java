/*
 * Pairs a given SdkConfig with RandomSource2.Default, which is used whatever config is passed in.
 */
package app.ui;

public final class RequestConfigHolder {
    public final SdkConfig sdkConfig;
    public final RandomSourceImpl randomSource;

    public RequestConfigHolder(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        this.randomSource = RandomSource2.Default;
    }
}
