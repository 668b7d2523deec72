/*
 * Runnables that fill a PlayInfo and hand it to a player's UI listener when playback is prepared,
 * with taskType choosing between two player types. Task 0 reads the listener from a
 * SimplifyAsyncPlayer inside an ExceptionFilter guard; task 1 reads it from a BasePlayer4, also
 * stores a parsed value from the source, and lets exceptions propagate. The same fields hold
 * different types per task, because asyncPlayer and playItem swap roles between the two.
 */
package Y;

import app.ui.BasePlayer4;
import app.ui.ExceptionFilter;
import app.ui.MediaSource8;
import app.ui.NumberParser;
import app.ui.PlayInfo;
import app.ui.SourceInfo5;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.impl.SimplifyAsyncPlayer;

public class ARunnableS0S0300200_23 implements Runnable{
    /**
     * 0 runs runPrepare, 1 runs runNotifyOnPreparePlay, and any other value does nothing.
     */
    public final int taskType;
    public Object asyncPlayer;
    public Object playItem;
    public Object playInfo;
    /**
     * Written to both prepareTime and startTime of the PlayInfo.
     */
    public long startTime;
    public long duration;

    public ARunnableS0S0300200_23(Object asyncPlayer, Object playItem, Object playInfo,long startTime,long duration,int taskType) {
        this.taskType = taskType;
        this.asyncPlayer = asyncPlayer;
        this.playItem = playItem;
        this.playInfo = playInfo;
        this.startTime = startTime;
        this.duration = duration;
    }

    public final void notifyPreparePlayListener(){
        // Nothing is reported when the listener or the media source is null.
        OnUIPlayListener listener = ((SimplifyAsyncPlayer) this.asyncPlayer).uiPlayListener;
        if (listener != null) {
            if (this.playItem != null) {
                // The one-argument callback fires first; the PlayInfo is filled only after it and
                // then passed to the two-argument overload.
                listener.onPreparePlay(((MediaSource8) this.playItem).sourceId);
                ((PlayInfo) this.playInfo).prepareTime = this.startTime;
                ((PlayInfo) this.playInfo).startTime = this.startTime;
                ((PlayInfo) this.playInfo).duration = this.duration;
                ((PlayInfo) this.playInfo).prepareType = 3;
                ((PlayInfo) this.playInfo).playType = ((MediaSource8) this.playItem).playType;
                ((PlayInfo) this.playInfo).playScene = ((MediaSource8) this.playItem).playScene;
                ((PlayInfo) this.playInfo).playMode = ((MediaSource8) this.playItem).playMode;
                // AbstractMethodError arises when the listener's class has no body for the
                // two-argument method; the trace is printed and the one-argument call has already
                // been made.
                try {
                    ((SimplifyAsyncPlayer) this.asyncPlayer).uiPlayListener.onPreparePlay(((MediaSource8) this.playItem).sourceId, (PlayInfo) this.playInfo);
                } catch (AbstractMethodError e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                ARunnableS0S0300200_23.runPrepare(this);
                return;
            case 1:
                ARunnableS0S0300200_23.runNotifyOnPreparePlay(this);
                return;
            default:
                return;
        }
    }

    public static final void runPrepare(ARunnableS0S0300200_23 $this) {
        TraceLogger.beginSection("SimplifyAsyncPlayer@b8af.prepare$1");
        try {
             $this.notifyPreparePlayListener();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("SimplifyAsyncPlayer@b8af.prepare$1");
    }

    public static final void runNotifyOnPreparePlay(ARunnableS0S0300200_23 $this) {
        // In this task playItem holds the player and asyncPlayer holds the media source, the
        // reverse of what the field names suggest.
        BasePlayer4 player = (BasePlayer4) $this.playItem;
        PlayInfo info = (PlayInfo) $this.playInfo;
        long startTime = $this.startTime;
        long duration = $this.duration;
        MediaSource8 source = (MediaSource8) $this.asyncPlayer;
        TraceLogger.beginSection("SimplifyPlayerImpl@37de.notifyOnPreparePlay$1L");
        // The PlayInfo is filled only when a listener is set; there is no try block here, so a
        // thrown exception reaches the caller and endSection is not run.
        if (player.uiPlayListener != null) {
            info.prepareTime = startTime;
            info.startTime = startTime;
            info.duration = duration;
            info.prepareType = 3;
            info.playType = source.playType;
            info.playScene = source.playScene;
            info.playMode = source.playMode;
            SourceInfo5 sourceInfo = source.getSourceInfo();
            if (sourceInfo != null) {
                Object value = sourceInfo.value;
                if (value instanceof String) {
                    // Results below -1 are clamped to -1, e.g. -7 becomes -1 while 15 stays 15; a
                    // non-String value leaves parsedValue unchanged.
                    info.parsedValue = Math.max(NumberParser.parseInt((String) value), -1);
                }
            }
            // Both overloads are called in order, without the AbstractMethodError guard that
            // notifyPreparePlayListener uses.
            player.uiPlayListener.onPreparePlay(source.sourceId);
            player.uiPlayListener.onPreparePlay(source.sourceId, info);
        }
        TraceLogger.endSection("SimplifyPlayerImpl@37de.notifyOnPreparePlay$1L");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.taskType);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
