/*
 * Declares a ReadableValueHolder subtype typed to GoodyBagBaseInfo values.
 */
package app.ui;

import com.bytedance.android.livesdk.goody_bag.model.GoodyBagBaseInfo;

public final class GoodyBagBaseInfoKey extends ReadableValueHolder<GoodyBagBaseInfo> {}
