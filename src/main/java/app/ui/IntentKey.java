/*
 * Declares a ReadableValueHolder subtype typed to Android Intent values.
 */
package app.ui;

import android.content.Intent;

public final class IntentKey extends ReadableValueHolder<Intent> {}
