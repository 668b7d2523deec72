/*
 * Turns the panel's handle into a draggable button. A press records offsets, and movement past the
 * touch slop becomes a drag that follows the finger. A release either snaps the handle to the
 * nearest screen edge or, for a plain tap, dumps the node from the panel's model provider, reveals
 * the header controls and loads its tracks into the ruler view. The offset holders and the
 * dragging flag are written on the down event and read by later move and up events, so a gesture's
 * state lives in these shared objects.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.ies.nle.editor_jni.NLENode;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class DragTouchListener5 implements View.OnTouchListener {
    /**
     * Offset from the finger's raw position to the view's position at press time; adding it to
     * later raw coordinates keeps the grabbed point under the finger.
     */
    public final MovementScore dx;
    public final MovementScore dy;
    /**
     * Raw press position, used only to measure how far the finger travels before a drag starts.
     */
    public final MovementScore downX;
    public final MovementScore downY;
    public final BooleanHolder dragging;
    /**
     * Scaled touch slop in pixels; movement must exceed it on at least one axis.
     */
    public final int touchSlop;
    public final View inflated;
    public final NleDebugPanel itself;

    public DragTouchListener5(MovementScore dx, MovementScore dy, MovementScore downX, MovementScore downY, BooleanHolder dragging, int touchSlop, View inflated, NleDebugPanel itself) {
        super();
        this.dx = dx;
        this.dy = dy;
        this.downX = downX;
        this.downY = downY;
        this.dragging = dragging;
        this.touchSlop = touchSlop;
        this.inflated = inflated;
        this.itself = itself;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN. Example: a view at x=100 pressed at raw x=130 gives dx=-30,
            // so a later move to raw x=230 places the view at x=200.
            case 0:
                dx.element = v.getX() - event.getRawX();
                dy.element = v.getY() - event.getRawY();
                downX.element = event.getRawX();
                downY.element = event.getRawY();
                dragging.element = false;
                break;
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; both end the gesture, so a cancel
            // without a drag is handled as a tap too.
            case 1:
            case 3:
                if (dragging.element) {
                    final int screenW = inflated.getResources().getDisplayMetrics().widthPixels;
                    final int screenH = inflated.getResources().getDisplayMetrics().heightPixels;
                    final int vw = v.getWidth();
                    final int vh = v.getHeight();
                    final float centerX = v.getX() + vw / 2f;
                    final float centerY = v.getY() + vh / 2f;
                    final float d1 = centerX;
                    final float d2 = screenW - centerX;
                    final float d3 = centerY;
                    final float d4 = screenH - centerY;
                    // Picks the edge nearest to the view's centre. Example: on a 1080 px wide
                    // screen, a 200 px view at x=700 has its centre at 800 and d2=280; if that is
                    // the smallest, the view slides to x=880.
                    final float minD = Math.min(d1, Math.min(d2, Math.min(d3, d4)));
                    float targetX = v.getX();
                    float targetY = v.getY();
                    // The horizontal and vertical checks are separate, so a tie between an x and a
                    // y distance snaps both axes into the corner; otherwise only one axis changes.
                    if (minD == d1) {
                        targetX = 0f;
                    } else if (minD == d2) {
                        targetX = screenW - vw;
                    }
                    if (minD == d3) {
                        targetY = 0f;
                    } else if (minD == d4) {
                        targetY = screenH - vh;
                    }
                    v.animate().x(targetX).y(targetY).setDuration(200).start();
                } else {
                    // Dump the model JSON, show the panel, parse "Track" and populate rulerView
                    String json = null;
                    // The provider's result is cast to NLENode, and its toString output is the
                    // JSON parsed below.
                    final Function0<?> provider = itself.modelProvider;
                    if (provider != null) {
                        final NLENode selected = (NLENode) provider.invoke();
                        if (selected != null) {
                            json = selected.toString();
                        }
                    }
                    // Without the ruler view, the header or a JSON string, the tap ends here but
                    // is still reported as consumed.
                    if (itself.rulerView == null || itself.headerLayout == null || json == null) {
                        break;
                    }
                    ViewUtils5.setLayoutVisibility(View.VISIBLE, itself.headerLayout);
                    if (itself.versionText != null) {
                        ViewUtils5.setTuxTextVisibility(itself.versionText, View.VISIBLE);
                    }
                    if (itself.dumpButton != null) {
                        ViewUtils5.setButtonVisibility(View.VISIBLE, itself.dumpButton);
                    }
                    if (itself.effectButton != null) {
                        ViewUtils5.setButtonVisibility(View.VISIBLE, itself.effectButton);
                    }

                    itself.rulerView.getTrackApi().reset();
                    JSONObject root;
                    try {
                        root = new JSONObject(json);
                    } catch (JSONException e) {
                        // A malformed dump is rethrown unchanged and escapes from onTouch.
                        throw sneakyThrow(e);
                    }
                    // The keys are walked twice: the first pass adds tracks marked MainTrack and
                    // the second adds all others, so main tracks get the lowest indexes. Example:
                    // keys "0" (not main) and "1" (main) give "1" index 0 and "0" index 1.
                    JSONObject trackRoot = root.optJSONObject("Track");
                    if (trackRoot != null) {
                        int nextIndex = 0;
                        for (Iterator<String> it = trackRoot.keys(); it.hasNext(); ) {
                            String key = it.next();
                            JSONObject trackJson = null;
                            boolean isBad = false;
                            // Only keys made of digits are read; any other key under Track is
                            // skipped.
                            for (int i = 0, n = key.length(); i < n; i++) {
                                if (!Character.isDigit(key.charAt(i))) {
                                    isBad = true;
                                    break;
                                }
                            }
                            if (!isBad) {
                                trackJson = trackRoot.optJSONObject(key);
                            }
                            // optBoolean yields false when MainTrack is absent, so such tracks
                            // fall to the second pass.
                            if (trackJson != null && trackJson.optBoolean("MainTrack")) {
                                TrackData2 trackData = new TrackData2(trackJson);
                                trackData.index = nextIndex++;
                                itself.rulerView.getTrackApi().addTrack(trackData);
                            }
                        }
                        for (Iterator<String> it = trackRoot.keys(); it.hasNext(); ) {
                            String key = it.next();
                            JSONObject trackJson = null;
                            boolean isBad = false;
                            for (int i = 0, n = key.length(); i < n; i++) {
                                if (!Character.isDigit(key.charAt(i))) {
                                    isBad = true;
                                    break;
                                }
                            }
                            if (!isBad) {
                                trackJson = trackRoot.optJSONObject(key);
                            }
                            if (trackJson != null && !trackJson.optBoolean("MainTrack")) {
                                TrackData2 trackData = new TrackData2(trackJson);
                                trackData.index = nextIndex++;
                                itself.rulerView.getTrackApi().addTrack(trackData);
                            }
                        }
                    }
                }
                break;
            // Action 2 is ACTION_MOVE. Example: with a slop of 24, a 30 px horizontal move starts
            // the drag; a move of exactly 24 does not, because the test is strict.
            case 2:
                if (!dragging.element) {
                    final float moveDx = Math.abs(event.getRawX() - downX.element);
                    final float moveDy = Math.abs(event.getRawY() - downY.element);
                    if (moveDx > touchSlop || moveDy > touchSlop) {
                        dragging.element = true;
                    }
                }
                if (dragging.element) {
                    // A zero duration moves the view at once on each move event.
                    v.animate().x(event.getRawX() + dx.element).y(event.getRawY() + dy.element).setDuration(0).start();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing at runtime and the checked exception is
        // thrown as is; the RuntimeException return type lets callers write throw so the branch
        // ends.
        throw (T) thrown;
    }
}
