/*
 * Declares conversion of an effect channel response into a result of type T.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

public abstract class ChannelConverter<T> extends EffectConverterBase<T> {
   public abstract T convert(EffectChannelResponse response);
}
