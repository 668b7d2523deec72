/*
 * Declares a ReadableValueHolder subtype typed to LiveMode values.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class LiveModeKey2 extends ReadableValueHolder<LiveMode> {}
