/*
 * Main-thread event handler that, on a PresaveAlbumEvent, calls refreshPresave(false) on a weakly
 * held sensor, but only while presave is switched on, shown and not yet done.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.addtodsp.feed.button.presave.MusicPresaveToDspButtonConditionSensor;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

// 观察预存专辑事件，并刷新对应的 sensor
public final class PresaveAlbumSubscriber {

    /**
     * Weak, so this subscriber alone does not keep the sensor reachable; once the sensor is
     * collected, events become no-ops.
     */
    public final WeakReference<MusicPresaveToDspButtonConditionSensor> sensorRef;

    public PresaveAlbumSubscriber(WeakReference<MusicPresaveToDspButtonConditionSensor> sensorRef) {
        this.sensorRef = sensorRef;
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public final void onPresaveAlbumEvent(PresaveAlbumEvent event) {
        MusicPresaveToDspButtonConditionSensor sensor = sensorRef.get();
        if (sensor == null) return;
        if (!MusicPresaveSwitch.isEnabled() || !sensor.presaveVisible || sensor.isPresaved()) return;
        sensor.refreshPresave(false);
    }

}
