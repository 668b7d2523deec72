/*
 * Base for component callbacks that makes configuration changes a final no-op, so subclasses
 * handle only memory callbacks.
 */
package app.ui;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * ComponentCallbacks 基类，忽略配置变化。
 */
public abstract class ComponentCallbacksBase implements ComponentCallbacks2 {
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

}
