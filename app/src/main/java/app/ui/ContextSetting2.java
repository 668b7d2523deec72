/*
 * WritableValueHolder specialised to Android Context values, declaring no members of its own.
 */
package app.ui;

import android.content.Context;

public final class ContextSetting2 extends WritableValueHolder<Context> {
}
