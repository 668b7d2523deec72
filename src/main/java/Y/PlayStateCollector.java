/*
 * Handles two flows, chosen by kind, using four shared Object slots. Kind 0 reacts to relation
 * authorization responses. It reports loading through a callback, resumes a waiting continuation
 * with the grant result for REQUEST, and stores a granted flag for SYNC. Kind 1 keeps three event
 * counters and copies whether each is above zero onto a press indicator effect, invalidating the
 * effect when any of those states changes. Unknown kinds return null.
 */
package Y;

import app.ui.AuthActionType;
import app.ui.AuthRoleSets;
import app.ui.AuthSettings;
import app.ui.CancellableContinuation3;
import app.ui.ContactSource;
import app.ui.Continuation;
import app.ui.FlowCollector;
import app.ui.HoverExitInteraction;
import app.ui.HoverInteraction;
import app.ui.IntHolder;
import app.ui.JumpHolderStore;
import app.ui.ObjectPool4;
import app.ui.PressIndicatorEffect;
import app.ui.RelationAuthResponse;
import app.ui.Result2;
import app.ui.ScopeHolderStore;
import app.ui.AccountAddedEvent;
import app.ui.AccountRemovedByIdEvent;
import app.ui.NoOpInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PlayStateCollector implements FlowCollector {
    public final int kind;
    public Object target;
    public Object continuation;
    public Object syncer;
    public Object syncKey;

    public PlayStateCollector(Object target, Object continuation, Object syncer, Object syncKey, int kind) {
        this.kind = kind;
        this.target = target;
        this.continuation = continuation;
        this.syncer = syncer;
        this.syncKey = syncKey;
    }

    public static final Object emitPlayState(PlayStateCollector collector, Object value, Continuation completion) {
        RelationAuthResponse response = (RelationAuthResponse) value;
        // This handler only ever calls the callback with true, and does so before the action type
        // is examined.
        if (response.status.isLoading) {
            ((Function1) collector.target).invoke(true);
        }
        AuthActionType actionType = response.actionType;
        switch (actionType) {
            case REQUEST:
                {
                    // A granted request resumes the caller with true and any other status with
                    // false, so every REQUEST response answers the waiting continuation.
                    if (response.status.isGranted) {
                        Continuation continuation = (CancellableContinuation3) collector.continuation;
                        Boolean b = true;
                        Result2.constructor_impl(b);
                        continuation.resumeWith(b);
                        break;
                    }
                    Continuation continuation = (CancellableContinuation3) collector.continuation;
                    Boolean b = false;
                    Result2.constructor_impl(b);
                    continuation.resumeWith(b);
                    break;
                }
            case SYNC:
                // A sync stores true under the key for the contact source only when granted; a
                // denied sync leaves any stored value unchanged.
                if (response.status.isGranted) {
                    ((AuthSettings) collector.syncer).store.storeBoolean(AuthRoleSets.keyFor((ContactSource) collector.syncKey), true);
                }
                break;
            // Other action types get only the loading callback above.
            default:
                break;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    // Counts active interactions and invalidates the effect when its pressed, hovered or focused state changes.
    public static final Object emitCounters(PlayStateCollector collector, Object value, Continuation completion) {
        // AccountAddedEvent raises the target counter, while ScopeHolderStore and
        // AccountRemovedByIdEvent lower it. The hover pair moves the continuation counter, and
        // NoOpInteraction and JumpHolderStore move the syncer counter. Any other value changes no
        // counter but still runs the comparison below.
        if (value instanceof AccountAddedEvent) {
            ((IntHolder) collector.target).element++;
        } else if (value instanceof ScopeHolderStore) {
            ((IntHolder) collector.target).element--;
        } else if (value instanceof AccountRemovedByIdEvent) {
            ((IntHolder) collector.target).element--;
        } else if (value instanceof HoverInteraction) {
            ((IntHolder) collector.continuation).element++;
        } else if (value instanceof HoverExitInteraction) {
            ((IntHolder) collector.continuation).element--;
        } else if (value instanceof NoOpInteraction) {
            ((IntHolder) collector.syncer).element++;
        } else if (value instanceof JumpHolderStore) {
            ((IntHolder) collector.syncer).element--;
        }

        // A counter is active when above zero: two increments and one decrement leave 1, so
        // pressed stays true.
        boolean pressed = ((IntHolder) collector.target).element > 0;
        boolean hovered = ((IntHolder) collector.continuation).element > 0;
        boolean focused = ((IntHolder) collector.syncer).element > 0;

        PressIndicatorEffect effect = (PressIndicatorEffect) collector.syncKey;
        boolean changed = false;
        if (effect.isPressed != pressed) {
            effect.isPressed = pressed;
            changed = true;
        }
        if (effect.isHovered != hovered) {
            effect.isHovered = hovered;
            changed = true;
        }
        // A focus change invalidates by itself; otherwise a pressed or hovered change does, so
        // invalidate runs at most once per event.
        if (effect.isFocused != focused) {
            effect.isFocused = focused;
            ObjectPool4.invalidate(effect);
        } else if (changed) {
            ObjectPool4.invalidate(effect);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    // kind selects which handler this instance runs.
    @Override
    public final Object emit(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return emitPlayState((PlayStateCollector) this, value, completion);
            case 1:
                return emitCounters((PlayStateCollector) this, value, completion);
            default:
                return null;
        }
    }
}
