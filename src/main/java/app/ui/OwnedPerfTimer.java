/*
 * Times the span from start to finish with the uptime clock and reports it as a FIRST_DRAW event
 * to the owner's DurationPerfMon.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;

public final class OwnedPerfTimer implements DrawCallback {
        public long startTimeMillis;
        public final PerfOwner perfOwner;

        public OwnedPerfTimer(PerfOwner perfOwner) {
            this.perfOwner = perfOwner;
            // -1 marks the state before start is called; finish treats any value of zero or less
            // as not started.
            this.startTimeMillis = -1;
        }

        @Override
        public final void start() {
            this.startTimeMillis = SystemClock.uptimeMillis();
        }

        @Override
        public final void finish() {
            long j = this.startTimeMillis;
            // Without a positive start the duration sent is -1. Otherwise, a start at 1000 and a
            // finish at 1250 send 250. The start time is not reset, so a second finish measures
            // from the same start.
            if (j <= 0) {
                j = -1;
            } else {
                j = SystemClock.uptimeMillis() - j;
            }
            DurationPerfMon durationPerfMon = this.perfOwner.durationPerfMon;
            // When the owner has no monitor, the measurement is dropped.
            if (durationPerfMon != null) {
                durationPerfMon.report(PerfEventType.FIRST_DRAW, new CommonShareFirstDrawEventBody(j));
            }
        }
    }
