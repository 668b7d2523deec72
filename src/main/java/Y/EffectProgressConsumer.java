/*
 * Turns download events for a combined effect and music download into listener callbacks and
 * progress reports. Each event carries a stage and a status: status -102 means start, stage -106
 * carries the final outcome, status -104 triggers onFinish, and other events update the progress
 * of one part. The type chosen at construction decides which holder class is cast and how overall
 * progress is computed. musicProgress, effectProgress and started persist between calls, so
 * averaging and the one-time onStart rely on one instance receiving every event of a download.
 */
package Y;

import X.Consumer2;
import X.DownloadEvent2;
import X.DownloadHolder;
import X.EffectDownloadHolder;
import X.EffectListener;
import X.MusicDownloadHolder;
import X.ProgressReporter;
import X.TraceLogger;

import android.text.TextUtils;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/* Progress consumer shared by the effect/music downloaders; type selects the body. */
public class EffectProgressConsumer implements Consumer2 {
    /**
     * Latest status seen for stage -100; kept between events so a later stage -101 event can still
     * average it in.
     */
    public int musicProgress;
    /**
     * Latest status seen for stage -101, kept for the same averaging.
     */
    public int effectProgress;
    /**
     * Becomes true on the first -102 event, so onStart fires at most once per instance.
     */
    public boolean started;
    /**
     * 0 selects acceptEffectWithMusic and 1 selects acceptMusicWithEffect; any other value makes
     * accept ignore every event.
     */
    public final int type;
    /**
     * Cast to EffectDownloadHolder by type 0 and to MusicDownloadHolder by type 1; a holder of the
     * other class makes the handler throw ClassCastException.
     */
    public Object holder;

    public EffectProgressConsumer(Object obj, int i) {
        this.type = i;
        this.holder = obj;
    }

    public static final void acceptEffectWithMusic(EffectProgressConsumer consumer, Object obj) {
        TraceLogger.begin("EffectWithMusicDownloader@cff0.provideMusicAndEffectProgressConsumer$1");
        DownloadEvent2 downloadEvent = (DownloadEvent2) obj;
        int stage = downloadEvent.stage;
        int status = downloadEvent.status;
        Effect effect = downloadEvent.effect;
        long size = downloadEvent.size;
        ExceptionResult exceptionResult = downloadEvent.exceptionResult;
        // Start event: when it arrives with stage -101, the reporter's lastUpdate is stamped with
        // the current time before the onStart check.
        if (status == -102) {
            if (stage == -101) {
                ProgressReporter progressReporter = ((EffectDownloadHolder) consumer.holder).progressReporter;
                if (progressReporter != null) {
                    progressReporter.lastUpdate = System.currentTimeMillis();
                }
            }
            // Only the first start event reaches the listener; later ones at most refresh
            // lastUpdate.
            if (!consumer.started) {
                consumer.started = true;
                EffectListener effectListener = ((EffectDownloadHolder) consumer.holder).listener;
                if (effectListener != null) {
                    effectListener.onStart(effect);
                }
            }
        } else if (-106 == stage) {
            if (status == 100) {
                ProgressReporter progressReporter2 = ((EffectDownloadHolder) consumer.holder).progressReporter;
                if (progressReporter2 != null) {
                    progressReporter2.report(0, null);
                }
            } else {
                ProgressReporter progressReporter3 = ((EffectDownloadHolder) consumer.holder).progressReporter;
                if (progressReporter3 != null) {
                    progressReporter3.report(1, exceptionResult);
                }
            }
        } else if (status == -104) {
            EffectListener effectListener2 = ((EffectDownloadHolder) consumer.holder).listener;
            if (effectListener2 != null) {
                effectListener2.onFinish(effect);
            }
        } else {
            // -100 reports music progress, -101 effect progress
            if (-100 == stage) {
                consumer.musicProgress = status;
            } else if (-101 == stage) {
                consumer.effectProgress = status;
            }
            // Events with a stage other than -100 or -101 change neither field but still send
            // onProgress with the stored values.
            DownloadHolder downloadHolder = (EffectDownloadHolder) consumer.holder;
            EffectListener effectListener3 = downloadHolder.listener;
            if (effectListener3 != null) {
                // Without music, effect progress alone is sent; otherwise the integer mean, e.g.
                // music 40 and effect 71 give 111 / 2 = 55.
                effectListener3.onProgress(downloadHolder.music == null ? consumer.effectProgress : (consumer.musicProgress + consumer.effectProgress) / 2, effect, size);
            }
        }
        TraceLogger.end("EffectWithMusicDownloader@cff0.provideMusicAndEffectProgressConsumer$1");
    }

    public static final void acceptMusicWithEffect(EffectProgressConsumer consumer, Object obj) {
        TraceLogger.begin("MusicWithEffectDownloader@8d60.provideMusicAndEffectProgressConsumer$1");
        DownloadEvent2 downloadEvent = (DownloadEvent2) obj;
        int stage = downloadEvent.stage;
        int status = downloadEvent.status;
        Effect effect = downloadEvent.effect;
        long size = downloadEvent.size;
        ExceptionResult exceptionResult = downloadEvent.exceptionResult;
        if (status == -102) {
            if (stage == -101) {
                ProgressReporter progressReporter = ((MusicDownloadHolder) consumer.holder).progressReporter;
                if (progressReporter != null) {
                    progressReporter.lastUpdate = System.currentTimeMillis();
                }
            }
            if (!consumer.started) {
                consumer.started = true;
                EffectListener effectListener = ((MusicDownloadHolder) consumer.holder).listener;
                if (effectListener != null) {
                    effectListener.onStart(effect);
                }
            }
        } else if (-106 == stage) {
            if (status == 100) {
                ProgressReporter progressReporter2 = ((MusicDownloadHolder) consumer.holder).progressReporter;
                if (progressReporter2 != null) {
                    progressReporter2.report(0, null);
                }
            } else {
                ProgressReporter progressReporter3 = ((MusicDownloadHolder) consumer.holder).progressReporter;
                if (progressReporter3 != null) {
                    progressReporter3.report(1, exceptionResult);
                }
            }
        } else {
            // Unlike the effect-first variant, -104 calls onFinish and then still falls through to
            // the progress update below.
            if (status == -104) {
                EffectListener effectListener2 = ((MusicDownloadHolder) consumer.holder).listener;
                if (effectListener2 != null) {
                    effectListener2.onFinish(effect);
                }
            }
            if (-100 == stage) {
                consumer.musicProgress = status;
            } else if (-101 == stage) {
                consumer.effectProgress = status;
            }
            DownloadHolder downloadHolder = (MusicDownloadHolder) consumer.holder;
            EffectListener effectListener3 = downloadHolder.listener;
            if (effectListener3 != null) {
                // An effectId that is null or empty, as TextUtils.isEmpty judges it, means music
                // progress alone; otherwise the two values are averaged as in the effect variant.
                effectListener3.onProgress(TextUtils.isEmpty(downloadHolder.effectId) ? consumer.musicProgress : (consumer.musicProgress + consumer.effectProgress) / 2, effect, size);
            }
        }
        TraceLogger.end("MusicWithEffectDownloader@8d60.provideMusicAndEffectProgressConsumer$1");
    }

    @Override
    public final void accept(Object obj) {
        // Dispatches on the type fixed at construction; the handlers share this instance's fields.
        switch (this.type) {
            case 0:
                acceptEffectWithMusic(this, obj);
                return;
            case 1:
                acceptMusicWithEffect(this, obj);
                return;
            default:
                return;
        }
    }
}
