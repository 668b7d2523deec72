/*
 * Turns orientation readings into a coarse screen state and moves the shared
 * LandscapeAutoRotationServiceImpl between portrait and landscape. Each reading, an angle i and a
 * tilt i2, is classified with thresholds from LandscapeRotationSettings. The service's
 * currentState, enterBlocked and exitBlocked then decide whether the host is asked for a switch
 * event. The host's answer, or a BlockedOrientationEvent with a reason, goes to logRotationEvent,
 * and only a LandscapeSwitchEvent changes currentState.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeAutoRotationServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class LandscapeOrientationListener extends OrientationTracker {
    /**
     * The listener reads the host, block flags and currentState from this object and writes them
     * back to it; it keeps no state of its own.
     */
    public final LandscapeAutoRotationServiceImpl service;

    public LandscapeOrientationListener(LandscapeAutoRotationServiceImpl landscapeAutoRotationServiceImpl, Context context) {
        super(context);
        this.service = landscapeAutoRotationServiceImpl;
    }

    @Override
    public final void onOrientationChanged(int i, int i2) {
        // Stays -1 when no band matches; such readings pass every branch below and return without
        // logging.
        int state = -1;
        // A -1 angle is dropped before any threshold is read.
        if (i == -1) {
            return;
        }
        if (LandscapeEnableAutoRotationOptimize.enabled && LogConfig.dexReclaimEnabled) {
            return;
        }
        int maxDegree;
        // A tilt of 90 or more selects downMaxDegree and anything lower selects upMaxDegree; the
        // chosen value is the half-width of the portrait and landscape bands.
        if (i2 >= 90) {
            maxDegree = LandscapeRotationSettings.config.downMaxDegree;
        } else {
            maxDegree = LandscapeRotationSettings.config.upMaxDegree;
        }
        // Maps angle i and tilt i2 to a screen orientation value:
        // 0 / 8 landscape, 1 portrait, 6 near landscape, 7 near portrait, -1 none.
        resolve:
        {
            // Example with maxDegree 30: i = 60 lies outside the portrait band and |60 - 90| = 30,
            // so it gives 8 if i2 reaches zOrientation. With a lower tilt it falls through and,
            // being within 45 of 90, gives 6. i = 200 is near neither 90 nor 270, so the state
            // stays -1.
            if (i > maxDegree && 360 - i > maxDegree) {
                if (i2 >= LandscapeRotationSettings.config.zOrientation) {
                    if (Math.abs(i - 90) <= maxDegree) {
                        state = 8;
                        break resolve;
                    }
                    if (Math.abs(i - 270) <= maxDegree) {
                        state = 0;
                        break resolve;
                    }
                }
            } else if (i2 >= 30) {
                state = 1;
                break resolve;
            }
            if (i > 45 && 360 - i > 45) {
                if (Math.abs(i - 90) <= 45 || Math.abs(i - 270) <= 45) {
                    state = 6;
                }
            } else {
                state = 7;
            }
        }
        LandscapeAutoRotationServiceImpl landscapeAutoRotationServiceImpl = this.service;
        AutoRotationHost autoRotationHost = landscapeAutoRotationServiceImpl.host;
        Aweme aweme = autoRotationHost != null ? autoRotationHost.getAweme() : null;
        AutoRotationHost autoRotationHost1 = landscapeAutoRotationServiceImpl.host;
        String awemeId = autoRotationHost1 != null ? autoRotationHost1.getAwemeId() : null;
        // Fallback event with an empty reason; both the exit and the entry path log it when app
        // rotation is off.
        BlockedOrientationEvent defaultEvent = new BlockedOrientationEvent(aweme, awemeId, "");
        LandscapeEventBase event = defaultEvent;
        String action = "no_action";
        if (state != 0) {
            if (state == 1) {
                // Reaching portrait lifts any block on entering landscape, even when nothing is
                // logged.
                landscapeAutoRotationServiceImpl.enterBlocked = false;
                // Leaving is tried only while the recorded state is 0 or 8 and exit is not blocked.
                if ((landscapeAutoRotationServiceImpl.currentState == 0 || landscapeAutoRotationServiceImpl.currentState == 8) && !landscapeAutoRotationServiceImpl.exitBlocked) {
                    LandscapeEventBase exitEvent = null;
                    // Checked in order: app rotation off, a screen operation in progress, then the
                    // autoRotationAllowed subject. Only a live true value lets the host supply the
                    // real event.
                    if (landscapeAutoRotationServiceImpl.isRotationEnabled()) {
                        if (ScreenOperationFlags.operating) {
                            AutoRotationHost autoRotationHost2 = landscapeAutoRotationServiceImpl.host;
                            Aweme aweme2 = autoRotationHost2 != null ? autoRotationHost2.getAweme() : null;
                            AutoRotationHost autoRotationHost3 = landscapeAutoRotationServiceImpl.host;
                            String awemeId2 = autoRotationHost3 != null ? autoRotationHost3.getAwemeId() : null;
                            exitEvent = new BlockedOrientationEvent(aweme2, awemeId2, "screen_operation");
                        } else {
                            ValueSubject subject = ExperimentRegistry.autoRotationAllowed;
                            Object value = subject.value.get();
                            // The subject's value must be non-null and neither a completion nor an
                            // error notification before it is read as a Boolean; otherwise the
                            // exit is blocked with reason pop_up.
                            if (value != null && !NotificationState.isComplete(value) && !NotificationState.isError(value) && (Boolean) subject.getValue()) {
                                AutoRotationHost autoRotationHost2 = landscapeAutoRotationServiceImpl.host;
                                if (autoRotationHost2 != null) {
                                    // With no host, exitEvent stays null, so currentState is
                                    // unchanged and null is logged.
                                    exitEvent = autoRotationHost2.getOrientationEvent(i, i2);
                                }
                            } else {
                                AutoRotationHost autoRotationHost2 = landscapeAutoRotationServiceImpl.host;
                                Aweme aweme2 = autoRotationHost2 != null ? autoRotationHost2.getAweme() : null;
                                AutoRotationHost autoRotationHost3 = landscapeAutoRotationServiceImpl.host;
                                String awemeId2 = autoRotationHost3 != null ? autoRotationHost3.getAwemeId() : null;
                                exitEvent = new BlockedOrientationEvent(aweme2, awemeId2, "pop_up");
                            }
                        }
                    } else {
                        defaultEvent.reason = "app_rotate_off";
                        exitEvent = defaultEvent;
                    }
                    // Only a LandscapeSwitchEvent commits the move: currentState becomes 1 and the
                    // logged action is exit_landscape. Blocked events log no_action.
                    if (exitEvent instanceof LandscapeSwitchEvent) {
                        landscapeAutoRotationServiceImpl.currentState = state;
                        action = "exit_landscape";
                    }
                    LandscapeAutoRotationServiceImpl.logRotationEvent(exitEvent, i, i2, action);
                    return;
                }
                return;
            }
            if (state == 6) {
                // A near-landscape reading only lifts the exit block.
                landscapeAutoRotationServiceImpl.exitBlocked = false;
                return;
            }
            if (state == 7) {
                // A near-portrait reading only lifts the enter block.
                landscapeAutoRotationServiceImpl.enterBlocked = false;
                return;
            }
            if (state != 8) {
                return;
            }
        }
        // States 0 and 8 reach here; entry is tried only from portrait (currentState 1) while
        // entry is not blocked.
        landscapeAutoRotationServiceImpl.exitBlocked = false;
        if (landscapeAutoRotationServiceImpl.currentState == 1 && !landscapeAutoRotationServiceImpl.enterBlocked) {
            if (landscapeAutoRotationServiceImpl.isRotationEnabled()) {
                // A touch in progress blocks entry with reason screen_operation; the exit path
                // checks ScreenOperationFlags instead.
                if (TouchTracker.touching) {
                    AutoRotationHost autoRotationHost2 = landscapeAutoRotationServiceImpl.host;
                    Aweme aweme2 = autoRotationHost2 != null ? autoRotationHost2.getAweme() : null;
                    AutoRotationHost autoRotationHost3 = landscapeAutoRotationServiceImpl.host;
                    String awemeId2 = autoRotationHost3 != null ? autoRotationHost3.getAwemeId() : null;
                    event = new BlockedOrientationEvent(aweme2, awemeId2, "screen_operation");
                } else {
                    ValueSubject subject = ExperimentRegistry.autoRotationAllowed;
                    Object value = subject.value.get();
                    if (value != null && !NotificationState.isComplete(value) && !NotificationState.isError(value) && (Boolean) subject.getValue()) {
                        AutoRotationHost autoRotationHost2 = landscapeAutoRotationServiceImpl.host;
                        // The resolved state is passed so the host can tell 0 from 8; a missing
                        // host yields a null event, which is logged as is.
                        event = autoRotationHost2 != null ? autoRotationHost2.getOrientationEventWithState(state, i, i2) : null;
                    } else {
                        AutoRotationHost autoRotationHost2 = landscapeAutoRotationServiceImpl.host;
                        Aweme aweme2 = autoRotationHost2 != null ? autoRotationHost2.getAweme() : null;
                        AutoRotationHost autoRotationHost3 = landscapeAutoRotationServiceImpl.host;
                        String awemeId2 = autoRotationHost3 != null ? autoRotationHost3.getAwemeId() : null;
                        event = new BlockedOrientationEvent(aweme2, awemeId2, "pop_up");
                    }
                }
                // On a switch, the new state is recorded and key_auto_rotation_entered is stored
                // as true in the service's storage.
                if (event instanceof LandscapeSwitchEvent) {
                    landscapeAutoRotationServiceImpl.currentState = state;
                    landscapeAutoRotationServiceImpl.storage.storeBoolean("key_auto_rotation_entered", true);
                }
            } else {
                // The fallback event is then logged with reason app_rotate_off and action
                // no_action.
                defaultEvent.reason = "app_rotate_off";
            }
            // The same check sets the action to enter_landscape, so the log shows whether entry
            // happened.
            if (event instanceof LandscapeSwitchEvent) {
                landscapeAutoRotationServiceImpl.currentState = state;
                landscapeAutoRotationServiceImpl.storage.storeBoolean("key_auto_rotation_entered", true);
                action = "enter_landscape";
            }
            LandscapeAutoRotationServiceImpl.logRotationEvent(event, i, i2, action);
        }
    }
}
