/*
 * MuteListener backed by a MuteConfig given at construction; isMuteEnabled reads the config's
 * enabled field on every call.
 */
package app.ui;

public final class MuteStateAdapter implements MuteListener {
    public final MuteConfig config;

    @Override
    public void isMute() {
    }

    @Override
    public boolean isMuteEnabled() {
        return this.config.enabled;
    }

    public MuteStateAdapter(MuteConfig muteConfig) {
        this.config = muteConfig;
    }
}
