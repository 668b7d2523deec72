/*
 * Deferred task that, when invoked, loads the image at imageUrl into the holder's sticker image
 * view through ImageLoader8. It passes an EffectImageCallback for the effect and the source
 * string, and returns Unit so it can serve as a Kotlin Function0.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EffectImageLoadTask extends LambdaBase implements Function0<Unit> {
  public final EffectViewHolder8 viewHolder;
  public final String imageUrl;
  public final Effect effect;
  public final String source;

  @Override
  public final Unit invoke() {
    ImageLoader8.loadImage(this.viewHolder.stickerView.getImageView(), this.imageUrl, -1, -1, null, null, new EffectImageCallback(this.effect), this.source);
    return Unit.INSTANCE;
  }

  public EffectImageLoadTask(EffectViewHolder8 viewHolder, String str, Effect effect, String str2) {
    super(0);
    this.viewHolder = viewHolder;
    this.imageUrl = str;
    this.effect = effect;
    this.source = str2;
  }
}
