/*
 * Runs once per tick of a subscription and decides whether the app should kill itself in the
 * background. The first tick can be vetoed by minimum intervals since the last kill or the stored
 * kill mark, and by a startup grace period. Later ticks count checks and music-idle checks until
 * getCheckTimes is reached. At that point it disposes the subscription. If audio was idle long
 * enough and the app is not in the foreground, it reports the first extreme condition.
 */
package app.ui;

import android.media.AudioManager;
import android.os.SystemClock;

public final class LowMemoryKillConsumer implements Consumer2 {
  public int checkCount;
  public int idleChecks;
  /**
   * Stays true while the vetoes return early, so they are retried each tick. It turns false on the
   * first tick that passes them.
   */
  public boolean firstPass = true;

  @Override
  public final void accept(Object o) {
    TraceLogger.begin("LowMemoryAppKillSelf$KillConsumer@718b.accept");
    try{
      if (firstPass) {
        long interval = ((Number) LowMemorySettings.minKillIntervalMs.getValue()).longValue();
        long markInterval = ((Number) LowMemorySettings.minMarkIntervalMs.getValue()).longValue();
        long lastTime = KillMarkTask.lastKillTime;
        if (interval > 0 || markInterval > 0) {
          long nowMarkTime = System.currentTimeMillis();
          // Example: with interval 60000 and the last kill 30000 ms ago, this returns and
          // firstPass stays true, so the next tick checks again.
          if (interval > 0 && nowMarkTime - LowMemoryAppKiller.lastKillTime <= interval) {
            return;
          }
          if (markInterval > 0 && lastTime > 0) {
            long diff = nowMarkTime - lastTime;
            // Only a positive difference counts, so a stored mark later than now does not block.
            if (diff > 0 && diff <= markInterval) {
              return;
            }
          }
        }
        if (((Number) LowMemorySettings.startupGraceMs.getValue()).longValue() > 0) {
          long nowTime = SystemClock.elapsedRealtime();
          long pt = AppStartInfo.getInstance().launchElapsedRealtime;

          if (nowTime - pt <= ((Number) LowMemorySettings.startupGraceMs.getValue()).longValue()) {
            return;
          }
        }
      }
      firstPass = false;
      checkCount ++;
      // Count consecutive checks without music playing
      try {
        Object service = ViewUtils5.getService(ApplicationProvider.getApplication(), "audio");
        AudioManager audioManager = (AudioManager) service;
        if (audioManager.isMusicActive()) {
          idleChecks = 0;
        } else {
          ++idleChecks;
        }
      } catch (Throwable ignore) {
        idleChecks = 0;
      }
      // Uses equality, so the decision happens once, on exactly the configured tick. A limit of 0
      // or below is never reached, because checkCount is at least 1 here.
      if (checkCount == LowMemorySettings.getSettings().getCheckTimes()) {
        Disposable8 sub = LowMemoryAppKiller.subscription;
        if (sub != null) {
          LowMemoryAppKiller.consumer = null;
          sub.dispose();
        }
        // Example: with 3 checks and a minimum of 3 audio times, music must have been silent on
        // all three ticks, since playing music resets idleChecks to 0.
        if (idleChecks >= LowMemorySettings.getSettings().getMinAudioTimes()) {
          if (!LowMemoryAppKiller.isInForeground(ApplicationProvider.getApplication())) {
            int index = 0;
            for (PressureCondition condition : LowMemoryAppKiller.conditions) {
              index++;
              if (condition.isExtremePressure()) {
                LowMemoryAppKiller.reportSelfKill(index, condition.name());
                break;
              }
            }
          }
        }
      }
    } catch (Throwable ignore) {

    } finally {
      TraceLogger.end("LowMemoryAppKillSelf$KillConsumer@718b.accept");
    }
  }
}
