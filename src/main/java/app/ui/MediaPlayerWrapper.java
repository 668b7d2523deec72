/*
 * Wraps the TTPlayer used by one engine. The static create factory resolves a path from the files
 * directory once per process and pushes a fixed set of global int settings into TTPlayer on the
 * first call that gets past the load-error check. It then builds a player and links it back to the
 * wrapper. Instance methods forward seek, surface and query calls to the player and route image
 * listeners through a registry keyed by player id. They also keep a bounded log history on the
 * client and reparent the player's surface under the SurfaceBinder's locks, dropping commits that
 * a newer one has overtaken.
 */
package app.ui;

import android.content.Context;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceControl;

import com.ss.ttm.player.AJProducerManager;
import com.ss.ttm.player.TTPlayer;
import com.ss.ttm.player.TTPlayerClient;
import com.ss.ttm.player.TTPlayerSurface;
import com.ss.ttm.player.x;

import java.util.Locale;

public final class MediaPlayerWrapper extends MediaPlayerBase {
    /**
     * Assigned by create; the instance methods use it without a null check, so a wrapper from the
     * plain constructor needs player set before any of them is called.
     */
    public TTPlayer player;
    public TTPlayerClient client;
    /**
     * create is static synchronized, so it reads and writes these three process-wide fields under
     * the class lock.
     */
    public static String nativeLibPath = null;
    public static String nativeLoadError = null;
    public static boolean nativeInitialized = false;
    /**
     * Taken at construction and passed into the TTPlayer constructor by create.
     */
    public final long createTime = System.currentTimeMillis();
    public final Context context;

    public MediaPlayerWrapper(Context context) {
        this.context = context;
    }

    /**
     * Throws UnsatisfiedLinkError once a load error has been recorded. Throws RuntimeException
     * carrying the diagnostics text if the TTPlayer constructor throws anything.
     */
    public static final synchronized MediaPlayerWrapper create(TTPlayerClient client, Context context, int engineId, int pid) {

        // Path setup runs only while nativeLibPath is still null; if it comes out null, the next
        // call runs it again.
        if (nativeLibPath == null) {
            String path;
            // x.LIZ is filled from the files directory only when a context is given and the field
            // is still null.
            if (context != null && x.LIZ == null) {
                x.LIZ = x.LIZ(ViewUtils5.getFilesDir(context)).getAbsolutePath();
            }
            path = x.LIZ;
            if (path == null && context != null) {
                try {
                    path = x.LIZ(ViewUtils5.getFilesDir(context)).getAbsolutePath();
                    x.LIZ = path;
                } catch (Exception e) {
                    path = null;
                }
            }
            nativeLibPath = path;

            try {
                // TTPlayer's path field is seeded only if nothing set it before. An
                // UnsatisfiedLinkError raised here is stored in nativeLoadError, which then makes
                // this call and every later one throw.
                if (TTPlayer.LJIIIIZZ == null) {
                    TTPlayer.LJIIIIZZ = nativeLibPath;
                }
            } catch (UnsatisfiedLinkError e) {
                nativeLoadError = e.getMessage();
            }
        }

        if (nativeLoadError != null) {
            throw new UnsatisfiedLinkError(nativeLoadError);
        }
        // The global settings go out once per process: nativeInitialized is set right after, so
        // later calls skip them, even if the player construction below fails.
        if (!nativeInitialized) {
            TTPlayer._setGlobalIntForKey(1015, x.LIZJ(31, 0));
            TTPlayer._setGlobalIntForKey(1016, x.LIZJ(32, 0));
            TTPlayer._setGlobalIntForKey(1306, x.LIZJ(44, 0));
            TTPlayer._setGlobalIntForKey(1307, x.LIZJ(45, 0));
            TTPlayer._setGlobalIntForKey(1356, x.LIZJ(46, 0));
            TTPlayer._setGlobalIntForKey(1308, x.LIZJ(47, 0));
            TTPlayer._setGlobalIntForKey(1365, x.LIZJ(48, 0));
            TTPlayer._setGlobalIntForKey(1373, x.LIZJ(57, 0));
            TTPlayer._setGlobalIntForKey(1367, x.LIZJ(49, 0));
            TTPlayer._setGlobalIntForKey(1368, x.LIZJ(50, 0));
            TTPlayer._setGlobalIntForKey(1309, x.LIZJ(51, 0));
            TTPlayer._setGlobalIntForKey(1369, x.LIZJ(53, 0));
            TTPlayer._setGlobalIntForKey(1370, x.LIZJ(54, 0));
            TTPlayer._setGlobalIntForKey(1372, x.LIZJ(52, 0));
            TTPlayer._setGlobalIntForKey(1374, x.LIZJ(55, 0));
            TTPlayer._setGlobalIntForKey(1375, x.LIZJ(56, 0));
            TTPlayer._setGlobalIntForKey(1380, x.LIZJ(62, 0));
            TTPlayer._setGlobalIntForKey(1381, x.LIZJ(68, 0));
            TTPlayer._setGlobalIntForKey(1388, x.LIZJ(69, 0));
            TTPlayer._setGlobalIntForKey(1390, x.LIZJ(1390, 0));
            TTPlayer._setGlobalIntForKey(1392, x.LIZJ(71, 0));
            TTPlayer._setGlobalIntForKey(1393, x.LIZJ(1393, 0));
        }
        nativeInitialized = true;
        MediaPlayerWrapper wrapper = new MediaPlayerWrapper(context);
        wrapper.client = client;
        try {
            // Any Throwable from the constructor, including linkage errors, is rethrown as a
            // RuntimeException. Its message is the error text, then ",player:", then
            // PlayerDiagnostics.info, or the error raised while reading that field.
            wrapper.player = new TTPlayer(engineId, pid, wrapper.createTime, context);
            // Links the new player back to this wrapper before the wrapper is returned.
            wrapper.player.LIZIZ = wrapper;
            return wrapper;
        } catch (Throwable e) {
            StringBuffer errorSb = new StringBuffer();
            String str;
            try {
                str = PlayerDiagnostics.info;
            } catch (Throwable th2) {
                str = th2.toString();
            }
            errorSb.append(e.toString()).append(",player:").append(str);
            throw new RuntimeException(errorSb.toString());
        }
    }

    public final int queryInt(int i, int i2) {
        return this.player.LIZLLL(i, i2);
    }

    public final void seekTo(long timeMs) {
        this.player.LJJIIZ(timeMs);
    }

    public final void setSurface(Surface surface) {
        this.player.LJJIJL(surface);
    }

    /**
     * Reads under the binder's read lock, so bind and unbind, which take the write lock, cannot
     * swap the surface mid-read; returns null when no surface is held.
     */
    public final Surface getSurface() {
        SurfaceBinder surfaceBinder = this.player.LJ;
        try {
            surfaceBinder.surfaceLock.readLock().lock();
            if (surfaceBinder.surface == null) {
                return null;
            }
            return surfaceBinder.surface.getSurface();
        } finally {
            surfaceBinder.surfaceLock.readLock().unlock();
        }
    }

    /**
     * Updates the registry for this player id under the AJProducerManager class lock. A null
     * listener removes the id's entry, and any other listener stores a new holder. Each existing
     * entry with the same id is then updated in place. A player id of 0 only logs and returns.
     */
    public final void setImageAvailableListener(ImageReader.OnImageAvailableListener onImageAvailableListener, Handler handler) {
        long j = this.player.LIZ;
        synchronized (AJProducerManager.class) {
            StringUtils.build(StringUtils.newBuilder().append("setOnImageAvailableListener,playerId:").append(j).append(",listener:").append(onImageAvailableListener).append(",handler:").append(handler));
            if (j == 0) {
                return;
            }
            if (onImageAvailableListener == null) {
                AJProducerManager.LIZ.remove(Long.valueOf(j));
            } else {
                AJProducerManager.LIZ.put(j, new ImageListenerHolder(onImageAvailableListener, handler));
            }
            for (ImageListenerEntry entry : AJProducerManager.LIZJ) {
                if (entry.playerId == j) {
                    entry.update(onImageAvailableListener, handler);
                }
            }
        }
    }

    /**
     * For logType 2, data1 picks which of two client fields gets data2 (1 or 0; other values store
     * nothing), and the method returns. logType 0 also records data1. For every type except 2, a
     * non-null data2 joins the history.
     */
    public final void appendLog(int logType, int data1, String data2) {
        TTPlayerClient client = this.client;
        if (logType == 2) {
            if (data1 == 1) {
                client.LLJJJ = data2;
                return;
            } else if (data1 == 0) {
                client.LLJJIJIL = data2;
                return;
            } else {
                return;
            }
        }
        if (logType == 0) {
            client.LLJJIII = data1;
        }
        if (data2 != null) {
            // Keep the log history bounded
            if (client.LLIZ.size() > 40) {
                client.LLIZ.removeFirst();
            }
            // Each entry is data2 followed by "&&time:" and the current wall-clock millis,
            // formatted in Locale.US.
            client.LLIZ.addLast(ViewUtils5.format(Locale.US, "%s&&time:%d", data2, Long.valueOf(System.currentTimeMillis())));
        }
    }

    /**
     * Reparents the player's surface under surfaceControl, or detaches it when surfaceControl is
     * null, and reports the outcome to the owning PlayerSurfaceHost through notifyReparent.
     */
    public final void setSurfaceControl(SurfaceControl surfaceControl, int width, int height) {
        SurfaceBinder surfaceBinder = this.player.LJ;
        surfaceBinder.log(4, StringUtils.build(StringUtils.newBuilder().append("set surface control, sc: ").append(surfaceControl).append(", width: ").append(width).append(", height: ").append(height)));
        // The id is taken before the possibly slow bind, so a call that starts meanwhile raises
        // commitId and makes this one stale. Example: call A gets 5, call B gets 6 during A's
        // bind, and A then sees 5 < 6 and returns without reparenting.
        int i = surfaceBinder.commitId + 1;
        surfaceBinder.commitId = i;
        // bind is true only when it actually bound a surface on this call; with a null control no
        // bind is tried.
        boolean isNewSurface = surfaceControl != null ? surfaceBinder.bind() : false;
        // A newer commit arrived meanwhile; this one is stale
        if (i < surfaceBinder.commitId) {
            surfaceBinder.log(5, StringUtils.build(StringUtils.newBuilder().append(surfaceBinder.owner).append("this commit id less than current, drop it, commitId: ").append(i).append(", mCommitId: ").append(surfaceBinder.commitId)));
            return;
        }
        // The surface reference is copied under the read lock and used after it is released. The
        // native calls below run under bindMonitor instead, which unbind also holds while
        // releasing a surface.
        surfaceBinder.surfaceLock.readLock().lock();
        TTPlayerSurface playerSurface = surfaceBinder.surface;
        surfaceBinder.surfaceLock.readLock().unlock();
        synchronized (surfaceBinder.bindMonitor) {
            BindStats bindStats = surfaceBinder.stats;
            // The start time is stamped only when no reparent is already marked as in progress.
            if (!bindStats.reparenting) {
                bindStats.reparentStartTime = System.currentTimeMillis();
            }
            if (surfaceControl == null) {
                int reparent = SurfaceNative.detach(playerSurface);
                surfaceBinder.log(4, StringUtils.build(StringUtils.newBuilder().append("reparent parent to null, ret: ").append(reparent)));
                // Stored parent and size are cleared only when detach returns 0, but the host is
                // told -1 with a 0x0 size either way.
                if (reparent == 0) {
                    surfaceBinder.parentControl = null;
                    surfaceBinder.surfaceWidth = -1;
                    surfaceBinder.surfaceHeight = -1;
                }
                surfaceBinder.stats.record(1, -1, -1, -1);
                ((PlayerSurfaceHost) surfaceBinder.owner).notifyReparent(-1, 0, 0, false);
            } else {
                int reparent2;
                // An unchanged parent with no fresh bind is passed to attach as null along with
                // the new size; a new parent or a fresh bind passes surfaceControl itself.
                if (surfaceControl == surfaceBinder.parentControl && !isNewSurface) {
                    surfaceBinder.log(4, "same parent");
                    reparent2 = SurfaceNative.attach(playerSurface, null, width, height, true);
                } else {
                    surfaceBinder.log(4, "new parent");
                    reparent2 = SurfaceNative.attach(playerSurface, surfaceControl, width, height, true);
                }
                surfaceBinder.log(4, StringUtils.build(StringUtils.newBuilder().append("reparent ret: ").append(reparent2)));
                surfaceBinder.stats.record(0, width, height, reparent2);
                // Only a 0 result updates the stored parent and size and reports them with true;
                // any other result is reported with a 0x0 size and false.
                if (reparent2 == 0) {
                    surfaceBinder.parentControl = surfaceControl;
                    surfaceBinder.surfaceWidth = width;
                    surfaceBinder.surfaceHeight = height;
                    ((PlayerSurfaceHost) surfaceBinder.owner).notifyReparent(reparent2, surfaceBinder.surfaceWidth, surfaceBinder.surfaceHeight, true);
                } else {
                    ((PlayerSurfaceHost) surfaceBinder.owner).notifyReparent(reparent2, 0, 0, false);
                }
            }
        }
    }
}
