/*
 * Holds the state used to detect sustained poor performance during a broadcast: three timestamped
 * windows of poor samples, the listener and collector feeding them, and the handler thread that
 * runs restart work. A caller records into one window and then calls checkRestartThreshold with
 * that window's type; once the count in the recent interval reaches the configured poor times,
 * dataChannel.bG2 is called with RestartLiveThreshold. EffectConfigHolder.release unregisters
 * these pieces and clears the windows.
 */
package app.ui;

import Y.ARunnableS102S0100000_17;

import android.os.HandlerThread;

import com.bytedance.android.livesdk.broadcast.RestartLiveThreshold;
import com.bytedance.android.livesdk.livesetting.broadcast.RestartLiveSetting;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RestartLiveMonitor {
    public final PoorCountWindow poorCountWindow1 = new PoorCountWindow();
    public final PoorCountWindow poorCountWindow2 = new PoorCountWindow();
    public final PoorCountWindow poorCountWindow3 = new PoorCountWindow();
    public final DataChannel dataChannel;
    public PerformanceListener listener;
    public BPEAHandler handler;
    public PerformanceCollector performanceListener;
    public HandlerThread handlerThread;
    public ARunnableS102S0100000_17 restartRunnable;

    public RestartLiveMonitor(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    /**
     * popupType 1, 2 and 3 select windows 2, 1 and 3; any other value leaves every count at 0.
     */
    public final void checkRestartThreshold(int popupType) {
        int chatPoorCount = 0;
        int memPoorCount = 0;
        int threadPoorCount = 0;
        try {
            // 类型1：表示性能分数低于设定阈值
            if (popupType == 1) {
                chatPoorCount = poorCountWindow2.count();
            } else if (popupType == 2) {
                memPoorCount = poorCountWindow1.count();
            } else if (popupType == 3) {
                threadPoorCount = poorCountWindow3.count();
            }
        } catch (Exception unused) {
        }
        int thresholdCount = RestartLiveSetting.INSTANCE.getConfig().getPoorTimes();
        // E.g. poorTimes 3 with three poor samples in window 2 during a type 1 check reaches the
        // threshold.
        if (chatPoorCount >= thresholdCount || memPoorCount >= thresholdCount || threadPoorCount >= thresholdCount) {
            DataChannel dataChannel = this.dataChannel;
            // Without a data channel the threshold is reached silently.
            if (dataChannel == null) {
                return;
            }
            dataChannel.bG2(RestartLiveThreshold.class);
        }
    }
}
