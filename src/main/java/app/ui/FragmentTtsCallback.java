/*
 * Handles speech-synthesis events for one indexed text slot of a TTSFragment, turning them into
 * coroutines on the fragment's UI scope and sending timing reports. onConnectToServerSuc and the
 * first onFirstAudioReceived stamp the connect and first-frame cells, and onCancel, onFailure and
 * onSuccess then report durations measured from startTime. The cells are held by reference, so the
 * stamps are shared with any other holder of them.
 */
package app.ui;

import com.mammon.audiosdk.structures.SAMICoreServerEvent;
import com.mammon.audiosdk.structures.SAMICoreTtsResult;
import com.ss.android.ugc.aweme.services.audio.ITTSCallback;
import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class FragmentTtsCallback implements ITTSCallback {
    public final TTSFragment fragment;

    public final String voiceName;

    public final int index;

    public final long startTime;

    public final String speakerId;

    /**
     * Written only by the first onFirstAudioReceived and read as the first-frame stamp in every
     * report.
     */
    public final LongCell firstFrameTime;

    public final String text;

    public final int requestType;

    /**
     * Guards firstFrameTime so that only the first audio chunk is stamped.
     */
    public final BooleanCell started;

    /**
     * Stamped by onConnectToServerSuc; the reports subtract startTime from it to get the connect
     * duration.
     */
    public final LongCell connectTime;

    public FragmentTtsCallback(TTSFragment fragment, int index, String text, String speakerId, String voiceName, int requestType, LongCell firstFrameTime, long startTime, LongCell connectTime, BooleanCell started) {
        this.fragment = fragment;
        this.index = index;
        this.text = text;
        this.speakerId = speakerId;
        this.voiceName = voiceName;
        this.requestType = requestType;
        this.firstFrameTime = firstFrameTime;
        this.startTime = startTime;
        this.connectTime = connectTime;
        this.started = started;
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onCancel(int i) {
        TTSFragment tTSFragment = this.fragment;
        String str = this.speakerId;
        String str2 = this.text;
        int i2 = this.index;
        // The cancel coroutine runs only when the stream manager holds a task for this speaker and
        // text whose status is IDLE; a missing task or any other status skips it, but the report
        // below is still sent.
        TtsTaskState ttsTaskState = tTSFragment.getStreamManager().findTask(str, str2);
        if ((ttsTaskState != null ? ttsTaskState.status : null) == TtsTaskStatus.IDLE) {
            CoroutineLauncher.launch(tTSFragment.uiScope, null, null, new TtsCancelCoroutine(i2, tTSFragment, null), 3);
        }
        String str3 = this.speakerId;
        long jCurrentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        // Durations are measured from startTime: with start 1000, connect 1200, first frame 1500
        // and now 3000 ms, the report gets 2000 total, 500 to first frame and 200 to connect.
        TtsStatsReporter.reportAction(i, str3, 0, jCurrentTimeMillis - j, this.firstFrameTime.element - j, this.connectTime.element - j, 2, this.text.length(), 0, 0, null, -5);
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onConnectToServerSuc() {
        this.connectTime.element = System.currentTimeMillis();
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onFailure(int i, int i2, String str, String str2, SAMICoreServerEvent sAMICoreServerEvent) {
        TTSFragment tTSFragment = this.fragment;
        String str3 = this.text;
        String str4 = this.speakerId;
        int i3 = this.index;
        int i4 = this.requestType;
        UiCoroutineScope scope = tTSFragment.uiScope;
        DispatcherSet dispatcherSet = DispatcherSets.DEFAULT;
        MainDispatcher mainDispatcher = MainDispatchers.MAIN;
        TtsFailureCoroutine failureCoroutine = new TtsFailureCoroutine(tTSFragment, i3, i4, str, str4, str3, null);
        Integer errorCode = null;
        // The failure is handed to the fragment on the main dispatcher; the report below carries
        // the server event's task id and status code, or nulls for both when no event came.
        CoroutineLauncher.launch(scope, mainDispatcher, null, failureCoroutine, 2);
        String str5 = this.speakerId;
        long jCurrentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        long totalDuration = jCurrentTimeMillis - j;
        long firstFrameDuration = this.firstFrameTime.element - j;
        long connectDuration = this.connectTime.element - j;
        int length = this.text.length();
        String taskId;
        if (sAMICoreServerEvent != null) {
            taskId = sAMICoreServerEvent.taskId;
            errorCode = sAMICoreServerEvent.statusCode;
        } else {
            taskId = null;
        }
        TtsStatsReporter.reportAction(i, str5, 1, totalDuration, firstFrameDuration, connectDuration, 2, length, 0, 0, taskId, errorCode);
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onFirstAudioReceived(SAMICoreTtsResult sAMICoreTtsResult) {
        BooleanCell booleanCell = this.started;
        if (booleanCell.element) {
            return;
        }
        booleanCell.element = true;
        this.firstFrameTime.element = System.currentTimeMillis();
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onStreamTTSPlayFinish() {
    }

    @Override // com.ss.android.ugc.aweme.services.audio.ITTSCallback
    public final void onSuccess(int i, File file, String str, SAMICoreServerEvent sAMICoreServerEvent) {
        VoiceTextAdapter voiceTextAdapter = this.fragment.textAdapter;
        // Without a text adapter the result is dropped and no success report is sent.
        if (voiceTextAdapter != null) {
            // index of the first slot in state 2, or 0 when there is none
            Iterator it = ((ArrayList) voiceTextAdapter.items).iterator();
            int i2 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i2 = 0;
                    break;
                }
                Object next = it.next();
                int i3 = i2 + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE into a negative
                // index.
                if (i2 < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                TtsSlotState ttsSlotState = (TtsSlotState) ((Pair) next).getSecond();
                if (ttsSlotState != null && ttsSlotState.state == 2) {
                    break;
                }
                i2 = i3;
            }
            // Only the slot found above accepts the result: for slot states [1, 2, 2] the found
            // index is 1, so a callback for index 2 returns here. With no slot in state 2, only
            // the callback for index 0 goes on.
            if (i2 != this.index) {
                return;
            }
            TTSFragment tTSFragment = this.fragment;
            String str2 = this.text;
            String str3 = this.speakerId;
            String str4 = this.voiceName;
            int i4 = this.index;
            int i5 = this.requestType;
            CoroutineLauncher.launch(tTSFragment.uiScope, null, null, new TtsResultCoroutine(file, tTSFragment, i4, i5, str3, str4, i, str2, null), 3);
            // The audio length is read back from the written file for the success report.
            int iDuration = AudioFileUtils.getDuration(-1, file.getAbsolutePath());
            String str5 = this.speakerId;
            String str6 = this.text;
            long j = this.firstFrameTime.element;
            long j2 = this.startTime;
            long j3 = this.connectTime.element;
            // Unlike reportAction, reportSuccess receives the raw first-frame, start and connect
            // timestamps rather than differences.
            TtsStatsReporter.reportSuccess(i, 1, str5, str, str6, iDuration, j, j2, j3, sAMICoreServerEvent);
        }
    }
}
