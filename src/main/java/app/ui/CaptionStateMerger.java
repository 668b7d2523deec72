/*
 * Merges player events into a CLACaptionAssemV2's CaptionLoadManager. A OneShot carrying a
 * PendingCaption or PendingSubId may switch the active sub id. When the sub id changes, the
 * manager clears subIdResolved and currentCaption and refreshes the display. Null events, null
 * values and other PlayerValue types are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionStateMerger extends LambdaBase implements Function2 {

    public CaptionStateMerger() {
        super(2);
    }

    @Override
    public final Object invoke(Object target, Object value) {
        CLACaptionAssemV2 assembler = (CLACaptionAssemV2) target;
        OneShot event = (OneShot) value;
        if (event != null) {
            PlayerValue playerValue = (PlayerValue) event.value;
            if (playerValue != null) {
                CaptionLoadManager loadManager = assembler.getClaCaptionVM2().getCaptionLoadManager();
                if (playerValue instanceof PendingCaption) {
                    // With CaptionSwitchOnLoadCallbackFlag off, PendingCaption events have no
                    // effect.
                    if (CaptionSwitchOnLoadCallbackFlag.enabled) {
                        // Before the manager has loaded, the PendingCaption is parked in
                        // pendingCaption and nothing else happens. A later one overwrites it.
                        if (!loadManager.loaded) {
                            loadManager.pendingCaption = (PendingCaption) playerValue;
                            return Unit.INSTANCE;
                        }
                        PendingCaption pendingCaption = (PendingCaption) playerValue;
                        Integer subId = CaptionLoadManager.resolveSubId(pendingCaption.subIdSource);
                        // Only kind 1 with a resolvable sub id is applied. For example, kind 1
                        // with sub id 5 sets pendingSubId to 5; any other kind is dropped.
                        if (pendingCaption.kind == 1 && subId != null) {
                            loadManager.pendingSubId = subId;
                            loadManager.subIdResolved = false;
                            loadManager.currentCaption = null;
                            loadManager.refreshDisplay();
                        }
                    }
                } else if (playerValue instanceof PendingSubId) {
                    PendingSubId subIdEvent = (PendingSubId) playerValue;
                    int pendingSubId = subIdEvent.subId;
                    // Applied only when the event is visible or ready and its id differs from the
                    // current one, so a repeat of 5 while 5 is pending causes no refresh.
                    if (subIdEvent.visible || subIdEvent.ready) {
                        Integer currentSubId = loadManager.pendingSubId;
                        if (currentSubId == null || currentSubId != pendingSubId) {
                            Integer boxedSubId = pendingSubId;
                            if (boxedSubId != null) {
                                loadManager.pendingSubId = boxedSubId;
                                loadManager.subIdResolved = false;
                                loadManager.currentCaption = null;
                                loadManager.refreshDisplay();
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
