/*
 * Resources base whose protected constructor passes null to the platform Resources constructor.
 */
package app.ui;

import android.content.res.Resources;

public class NullResources extends Resources {
    protected NullResources() {
        super(null);
    }
}
