/*
 * Coroutine body that returns the app memory figure cached in MemoryInfoProvider's static
 * appMemory and lastUpdateTime. It refreshes the figure from Debug.getPss only when the cache is
 * older than a configured interval. That interval comes from the pipo_container_add_app_memory
 * setting, falling back to the DEFAULT config and then to 5000 ms. The class captures no state;
 * invoke builds a fresh instance and runs it at once.
 */
package app.ui;

import android.os.Debug;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.settings.PipoContainerAddAppMemory;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.pipo.hybrid.memory.MemoryTrack$getAppMemory$2", f = "MemoryTrack.kt", l = {}, m = "invokeSuspend")
public final class MemoryTrackAppMemoryCoroutine extends _0mlP implements Function2 {
    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceLogger.begin("MemoryTrack@a4d4.getAppMemory$2");
        _07td.LJFF();
        _0GeD.LIZIZ(suspendResult);
        long l = System.currentTimeMillis();
        // Age of the cached figure in milliseconds; if the clock moved backwards it is negative
        // and no refresh happens.
        long stamp = l - MemoryInfoProvider.lastUpdateTime;
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<PipoContainerAddAppMemory.PipoContainerAddAppMemoryConfig> clazz = PipoContainerAddAppMemory.PipoContainerAddAppMemoryConfig.class;
        PipoContainerAddAppMemory.PipoContainerAddAppMemoryConfig config = PipoContainerAddAppMemory.DEFAULT;
        // A null from settings falls back to the DEFAULT config, and a null cacheTime within it
        // falls back to 5000 ms.
        Object value = settingsManager.getValue("pipo_container_add_app_memory", clazz, config);
        if(value == null) {
            value = config;
        }
        // With cacheTime 5000, a call 6000 ms after the last update re-reads the PSS, while a call
        // after 3000 ms returns the cached figure.
        Long cacheTime = ((PipoContainerAddAppMemory.PipoContainerAddAppMemoryConfig)value).cacheTime;
        // Re-read the PSS only once the cached value is older than the configured cache time
        if(stamp > (cacheTime == null ? 5000L : cacheTime.longValue())) {
            // Debug.getPss reports kilobytes, so dividing by 1000 gives an approximate megabyte
            // figure: 250000 KB becomes 250.0.
            MemoryInfoProvider.appMemory = ((float)Debug.getPss()) / 1000.0f;
            // Stores the time taken before the PSS read, so the next interval counts from the
            // start of this run.
            MemoryInfoProvider.lastUpdateTime = l;
        }
        Float memory = _0mi6.LIZLLL(MemoryInfoProvider.appMemory);
        TraceLogger.end("MemoryTrack@a4d4.getAppMemory$2");
        return memory;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        _03KS continuation = (_03KS)completion;
        return new MemoryTrackAppMemoryCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public MemoryTrackAppMemoryCoroutine(_03KS<? super MemoryTrackAppMemoryCoroutine> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MemoryTrackAppMemoryCoroutine((_03KS) continuation);
    }
}
