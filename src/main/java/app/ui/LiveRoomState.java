/*
 * Process-wide static state for live rooms. The two room ids and roomMode start at -1.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.depend.model.live.debug.Question;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LiveRoomState {
    public static Boolean readyFlag;
    public static View floatingView;
    public static List<Question> debugQuestions;
    public static long pendingRoomId = -1;
    public static long lastRoomId = -1;
    public static int roomMode = -1;
    /**
     * LinkedHashSet keeps insertion order and ignores duplicate ids. It has no synchronization of
     * its own.
     */
    public static final Set<Long> favoriteRoomIds = new LinkedHashSet<>();
    public static final String emptyString = "";
}
