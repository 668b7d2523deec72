/*
 * Interface for a multi-guest play controller. It holds playbooks, session and log ids, status
 * text, and visibility, loading, pause, mic and enabled switches. It also keeps confirm and
 * dismiss callbacks that callers set and read back. Its only action methods beyond getters and
 * setters are clearState and stopSession.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public interface MultiGuestController {
   List<Playbook> getPlaybooks();

   String getStatusText();

   void setEnabled(boolean enabled);

   boolean isPlaying();

   void setLoading(boolean loading);

   void setOnDismiss(Function0<Unit> onDismiss);

   void setMicEnabled(boolean enabled);

   void setOnConfirm(Function0<Unit> onConfirm);

   void setVisible(boolean visible);

   void setPaused(boolean paused);

   boolean isCanceled();

   Function0<Unit> getOnConfirm();

   void clearState();

   boolean isLive();

   Function0<Unit> getOnDismiss();

   void setStatusText(String text);

   void stopSession();

   String getLogId();

   String getSessionId();

   void setSessionId(String sessionId);

   boolean isSessionReady();

   boolean isPaused();

   void setPlaybooks(List<Playbook> playbooks);

   void setLogId(String logId);
}
