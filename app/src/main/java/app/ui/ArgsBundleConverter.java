/*
 * Turns a typed argument value into an Android Bundle; each implementer defines its own field
 * mapping.
 */
package app.ui;

import android.os.Bundle;

public interface ArgsBundleConverter<ARGUMENT> {
    Bundle toBundle(ARGUMENT argument);
}
