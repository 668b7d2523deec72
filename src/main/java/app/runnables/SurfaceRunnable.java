/*
 * Bundles an owner, an argument and a flag into a Runnable that dispatches on requestId to one of
 * three tasks. Each task is wrapped in a TraceLogger section, with throwables filtered through
 * ExceptionFilter. Id 0 forwards the flag to a visibility listener only while a presenter's
 * lifecycle is at least RESUMED. Id 1 either updates a canvas size or reapplies the player's crop
 * rectangle. Id 2 hands a Surface to the player; then, depending on the player's state, it
 * prepares and seeks to the last position or refreshes the current frame, and finally calls the
 * ready listener.
 */
package app.runnables;

import app.ui.EPSceneLegacyComponent;
import app.ui.EditorContext2;
import app.ui.ExceptionFilter;
import app.ui.MagicPanelPresenter;
import app.ui.NLEPlayerPublic;
import app.ui.NlePlayerState;
import app.ui.ReadyListener;
import app.ui.SeekFlag;
import app.ui.TraceLogger;
import app.ui.VisibilityListener5;

import android.view.Surface;

import androidx.lifecycle.Lifecycle;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEPlayer;
import com.bytedance.ies.nleeditor.NLE;

public class SurfaceRunnable
  implements Runnable
{
  // Selects which task run() performs.
  public final int requestId;
  /**
   * A MagicPanelPresenter, EPSceneLegacyComponent or NLEPlayerPublic for ids 0, 1 and 2
   * respectively.
   */
  public Object owner;
  /**
   * A VisibilityListener5, EditorContext2 or Surface for ids 0, 1 and 2 respectively.
   */
  public Object argument;
  /**
   * The visibility value for id 0, the branch choice for id 1, and the value passed with the
   * surface for id 2.
   */
  public boolean flag;

  public SurfaceRunnable(Object paramObject1, Object paramObject2, boolean paramBoolean, int paramInt)
  {
    this.requestId = paramInt;
    this.owner = paramObject1;
    this.argument = paramObject2;
    this.flag = paramBoolean;
  }

  public static final void onMagicItemInterceptDownload(SurfaceRunnable paramSurfaceRunnable)
  {
    TraceLogger.begin("MagicPanelComponent@81e3.onMagicItemInterceptDownload$1$3$1");
    try
    {
      // Below RESUMED the visibility change is dropped, not queued for later.
      if (((MagicPanelPresenter)paramSurfaceRunnable.owner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
        ((VisibilityListener5)paramSurfaceRunnable.argument).onVisibilityChanged(paramSurfaceRunnable.flag);
      TraceLogger.end("MagicPanelComponent@81e3.onMagicItemInterceptDownload$1$3$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("MagicPanelComponent@81e3.onMagicItemInterceptDownload$1$3$1");
    }
  }

  public static final void processNewArguments(SurfaceRunnable paramSurfaceRunnable)
  {
    TraceLogger.begin("EPSceneLegacyComponent@6352.processNewArguments$currentBeforeOnResumeRunnale$1");
    try
    {
      // True updates the canvas size and leaves the crop alone; false reapplies the crop instead.
      if (paramSurfaceRunnable.flag)
      {
        ((EPSceneLegacyComponent)paramSurfaceRunnable.owner).updateCanvasSize();
      }
      else
      {
        // The crop rectangle is read and written back unchanged. A null array skips the set, and a
        // non-null array must hold at least four values.
        float[] arrayOfFloat = ((EditorContext2)paramSurfaceRunnable.argument).getPlayer().getCropRect();
        if (arrayOfFloat != null)
          ((EditorContext2)paramSurfaceRunnable.argument).getPlayer().setCropRect(arrayOfFloat[0], arrayOfFloat[1], arrayOfFloat[2], arrayOfFloat[3], null);
      }
      TraceLogger.end("EPSceneLegacyComponent@6352.processNewArguments$currentBeforeOnResumeRunnale$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("EPSceneLegacyComponent@6352.processNewArguments$currentBeforeOnResumeRunnale$1");
    }
  }

  public static final void surfaceCreated(SurfaceRunnable paramSurfaceRunnable)
  {
    TraceLogger.begin("NLEPlayerPublic@86c4.surfaceCreated$$inlined$surfaceCreated$1");
    try
    {
      // Calling the instance method here puts all of its work under this trace section and
      // exception filter.
      paramSurfaceRunnable.onSurfaceCreated();
      TraceLogger.end("NLEPlayerPublic@86c4.surfaceCreated$$inlined$surfaceCreated$1");
      return;
    }
    catch (Throwable localThrowable)
    {
      if (!ExceptionFilter.isExpected(localThrowable))
        throw localThrowable;
      TraceLogger.end("NLEPlayerPublic@86c4.surfaceCreated$$inlined$surfaceCreated$1");
    }
  }

  public final void onSurfaceCreated()
  {
    NLELoggerListener localLogger = NLE.INSTANCE.getLogger();
    if (localLogger != null)
      localLogger.onLog(LogLevel.LEVEL_INFO, "NLEVEPublic2: surfaceCreated");
    // The player is fetched again before each step and every step is skipped when it is null, so
    // with no player only the log line and the ready callback run.
    NLEPlayer localNLEPlayer = ((NLEPlayerPublic)this.owner).getPlayer();
    if (localNLEPlayer != null)
      localNLEPlayer.LJ((Surface)this.argument, this.flag);
    NLEPlayer localStatePlayer = ((NLEPlayerPublic)this.owner).getPlayer();
    NlePlayerState localState;
    if (localStatePlayer != null)
      localState = NlePlayerState.swigToEnum(NLEMediaPublicJniJNI.NLEPlayer_state(localStatePlayer.LIZ, localStatePlayer));
    else
      localState = null;
    // A stopped player is prepared again before being sought back to lastPosition.
    if (localState == NlePlayerState.STOPPED)
    {
      NLEPlayer localPreparePlayer = ((NLEPlayerPublic)this.owner).getPlayer();
      if (localPreparePlayer != null)
        NLEMediaPublicJniJNI.NLEPlayer_prepare(localPreparePlayer.LIZ, localPreparePlayer);
      // With this native option on, the seek also carries seekSequence, which is post-incremented:
      // a value of 5 is sent and the field becomes 6.
      if (NLEMediaPublicJniJNI.NLEConfigUtil_enableSeekDoneAndRenderCallbackOpt())
      {
        NLEPlayer localSeekPlayer = ((NLEPlayerPublic)this.owner).getPlayer();
        if (localSeekPlayer != null)
        {
          NLEPlayerPublic localPlayerPublic = (NLEPlayerPublic)this.owner;
          localSeekPlayer.LIZLLL(localPlayerPublic.lastPosition, SeekFlag.EDITOR_SEEK_FLAG_LastSeek, localPlayerPublic.seekSequence++);
        }
      }
      else
      {
        NLEPlayer localSeekPlayer = ((NLEPlayerPublic)this.owner).getPlayer();
        if (localSeekPlayer != null)
          localSeekPlayer.LIZJ(((NLEPlayerPublic)this.owner).lastPosition, SeekFlag.EDITOR_SEEK_FLAG_LastSeek);
      }
    }
    else if (localState == NlePlayerState.PREPARED)
    {
      // An already prepared player only gets its current frame refreshed, with argument 0.
      NLEPlayer localRefreshPlayer = ((NLEPlayerPublic)this.owner).getPlayer();
      if (localRefreshPlayer != null)
        NLEMediaPublicJniJNI.NLEPlayer_refreshCurrentFrame(localRefreshPlayer.LIZ, localRefreshPlayer, 0);
    }
    // The ready listener is called on every path once the surface has been handled, including when
    // no player exists.
    ReadyListener localReadyListener = ((NLEPlayerPublic)this.owner).readyListener;
    if (localReadyListener != null)
      localReadyListener.onReady();
  }

  @Override
  public final void run()
  {
    // Id 2 leaves the switch to reach surfaceCreated; ids 0 and 1 return after their task; any
    // other id does nothing.
    switch (this.requestId)
    {
    default:
      return;
    case 0:
      onMagicItemInterceptDownload(this);
      return;
    case 1:
      processNewArguments(this);
      return;
    case 2:
    }
    surfaceCreated(this);
  }

  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(this.requestId);
    localStringBuilder.append('_');
    localStringBuilder.append(super.toString());
    return localStringBuilder.toString();
  }
}
