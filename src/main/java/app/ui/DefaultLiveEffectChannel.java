/*
 * Holder typed to LiveEffect that uses ReadableValueHolder's no-argument constructor through the
 * implicit default constructor.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class DefaultLiveEffectChannel extends ReadableValueHolder<LiveEffect> {
}
