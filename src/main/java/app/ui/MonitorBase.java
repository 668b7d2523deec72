/*
 * Base for monitors that keeps only the config. The context argument is accepted but not stored.
 */
package app.ui;

import android.content.Context;

public abstract class MonitorBase {
    public final MonitorConfig config;

    public MonitorBase(Context context, MonitorConfig config) {
        this.config = config;
    }
}
