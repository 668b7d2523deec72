/*
 * Image-load callback for a voice-wave sound effect at a given list position. It logs success and
 * failure under a fixed tag, using the effect's dynamic image name, and on failure also passes the
 * message and exception to ErrorReporter18. The start and animatable callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import webcast.data.multi_guest_social_data.SoundWareEffect;

public final class DynamicSoundWareLoadListener implements ImageLoadListener5 {
    public final SoundWareEffect effect;
    public final int position;

    public DynamicSoundWareLoadListener(int i, SoundWareEffect soundWareEffect) {
        this.position = i;
        this.effect = soundWareEffect;
    }

    @Override
    public final void onAnimatableReady(Animatable animatable) {
    }

    @Override
    public final void onLoadFail(String str, Exception exc) {
        // The message carries the position, the image name and the failing URL, and the same text
        // is both logged and reported.
        String sb = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VoiceWave, position=").append(this.position).append(", soundWareEffect = ").append(this.effect.dynamicImageName).append(", imageUrl = ").append(str).append(", load fail"));
        Logger26.info("MultiGuestVoiceWaveSettingSheet", sb);
        ErrorReporter18.report(sb, exc);
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadSuccess(int i, int i2, String str) {
        Logger26.info("MultiGuestVoiceWaveSettingSheet", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VoiceWave, position=").append(this.position).append(", soundWareEffect = ").append(this.effect.dynamicImageName).append(",load success")));
    }
}
