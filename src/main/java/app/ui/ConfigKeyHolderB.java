package app.ui;

import X._0o4L;

public final class ConfigKeyHolderB {
    /**
     * Refers to the same shared instance as ConfigKeyHolderA.configKey, not a separate copy.
     */
    public static final _0o4L configKey = _0o4L.INSTANCE;
}
