/*
 * Schedules e-commerce messages for display, either at once or after a per-device delay, and
 * tracks them in two concurrent deques. schedule drops pending requests when a message has zero
 * pin card delay, and ignores a message whose trace operate time is earlier than that of any
 * pending one. Otherwise it queues a DispersionHookRequestCoroutine recorded as a RequestJob, or
 * runs the callback immediately and records a ResponseJob. cancelLast acts on the newest response
 * first, marking it dismissed, and otherwise on the newest pending request; clear calls LIZ(null)
 * on every pending job and empties both deques.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.bytedance.android.livesdk.model.message.ext.TraceInfo;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.deviceregister.DeviceRegisterManager;

import java.util.concurrent.ConcurrentLinkedDeque;

import X._02mF;
import X._04u0;
import X._0iMm;
import X._0nC6;
import X._0nCB;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ECommerceMessageScheduler {
    public final ConcurrentLinkedDeque<RequestJob> requestJobs = new ConcurrentLinkedDeque<>();
    public final ConcurrentLinkedDeque<ResponseJob> responseJobs = new ConcurrentLinkedDeque<>();
    public final String deviceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId();

    public final void cancelLast() {
        // Responses take priority: the newest one is only flagged dismissed and stays in the
        // deque.
        if (responseJobs.size() > 0) {
            ResponseJob responseJob = responseJobs.peekLast();
            if (responseJob != null) {
                responseJob.dismissed = true;
            }
        } else if (requestJobs.size() > 0) {
            RequestJob requestJob = requestJobs.pollLast();
            if (requestJob != null) {
                requestJob.job.LIZ(null);
                requestJobs.remove(requestJob);
                return;
            }
        }
    }

    public final void clear() {
        for (RequestJob requestJob : requestJobs) {
            requestJob.job.LIZ(null);
        }
        requestJobs.clear();
        responseJobs.clear();
    }

    public final void schedule(_02mF scope, final ECommerceMessage eCommerceMessage, final Function0<Unit> function0) {
        // A zero message delay drops all pending requests before the ordering check, so the new
        // message cannot be rejected by them.
        if (eCommerceMessage.pinCardDelayTime == 0) {
            for (RequestJob requestJob : this.requestJobs) {
                requestJob.job.LIZ(null);
            }
            this.requestJobs.clear();
        }
        for (RequestJob next : this.requestJobs) {
            // A missing traceInfo counts as operate time 0 on either side, so such a message is
            // ignored whenever any pending message has a positive time.
            long j = eCommerceMessage.traceInfo != null ? eCommerceMessage.traceInfo.operateTime : 0L;
            TraceInfo traceInfo = next.message.traceInfo;
            if (j < (traceInfo != null ? traceInfo.operateTime : 0L)) {
                return;
            }
        }
        final long jCurrentTimeMillis = System.currentTimeMillis();
        _04u0 delaySetting = ConfigRender.pinCardDelaySetting;
        long delayTime;
        boolean hasDelay;
        // -1 means the delay carried by the message is used
        if (((Number) delaySetting.getValue()).intValue() == -1) {
            delayTime = eCommerceMessage.pinCardDelayTime;
            // The message's own delay counts only when positive; a configured value counts
            // whenever it is non-zero.
            hasDelay = delayTime > 0;
        } else {
            delayTime = ((Number) delaySetting.getValue()).intValue();
            hasDelay = delayTime != 0;
        }
        if (hasDelay) {
            // Spread the display time across devices by the device id
            long delay = CastLongProtector.parseLong(this.deviceId) % delayTime;
            // Example: device id 123457 with delayTime 1000 gives a delay of 457 ms; a remainder
            // of 0 falls through to immediate display.
            if (delay != 0) {
                _0nCB job = _0nC6.LIZLLL(scope, _0iMm.LJFF, null, new DispersionHookRequestCoroutine(delay, function0, this, eCommerceMessage, null), 2);
                // The stored time is the expected fire time, the current time plus the delay.
                this.requestJobs.add(new RequestJob(jCurrentTimeMillis + delay, job, eCommerceMessage));
                return;
            }
        }
        // Immediate path: the callback runs synchronously before the ResponseJob is queued.
        function0.invoke();
        this.responseJobs.add(new ResponseJob(eCommerceMessage));
    }
}
