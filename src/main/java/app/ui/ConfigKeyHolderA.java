package app.ui;

import X._0o4L;

public final class ConfigKeyHolderA {
    /**
     * Refers to the same shared instance as ConfigKeyHolderB.configKey, not a separate copy.
     */
    public static final _0o4L configKey = _0o4L.INSTANCE;
}
