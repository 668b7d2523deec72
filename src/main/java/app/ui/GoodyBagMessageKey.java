/*
 * Declares a ReadableValueHolder subtype typed to GoodyBagMessage values.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GoodyBagMessage;

public final class GoodyBagMessageKey extends ReadableValueHolder<GoodyBagMessage> {}
