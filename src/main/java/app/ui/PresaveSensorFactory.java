/*
 * One-argument function that casts its input to Lifecycle and creates a new
 * MusicPresaveToDspButtonConditionSensor tied to it on every call; a non-null input of any other
 * type fails the cast.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.music.addtodsp.feed.button.presave.MusicPresaveToDspButtonConditionSensor;

import kotlin.jvm.functions.Function1;

public final class PresaveSensorFactory extends Lambda implements Function1 {
    public PresaveSensorFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Lifecycle lifecycle = (Lifecycle) o;
        return new MusicPresaveToDspButtonConditionSensor(lifecycle);
    }
}
