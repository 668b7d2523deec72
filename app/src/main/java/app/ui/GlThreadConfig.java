/*
 * Plain holder for four GL thread options that applySdkParams fills and passes together to
 * GLThreadManager.initConfig.
 */
package app.ui;

public final class GlThreadConfig {
    public boolean enableForceGlFinish;
    public boolean enableGlFence;
    public boolean fenceUsingClientWait;
    public boolean enableGlobalContextMutex;
}
