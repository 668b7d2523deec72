/*
 * Marker holder class typed to an Android Bundle; its class is used as a key for data channel
 * lookups.
 */
package app.ui;

import android.os.Bundle;

public final class BundleDataKey extends WritableValueHolder<Bundle> {
}
