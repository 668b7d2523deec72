/*
 * Holds the single shared canvas duration configuration that the other helpers read.
 */
package app.ui;

import com.ss.android.ugc.aweme.property.CanvasDurationConfig;

public final class CanvasDurationDefaults {
    public static final CanvasDurationConfig durationConfig = new CanvasDurationConfig(10000, 5000, 15000);
}
