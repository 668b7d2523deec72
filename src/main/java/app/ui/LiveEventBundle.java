/*
 * Groups three live events: show and dismiss signals that carry Unit, and an effect event that
 * carries an Effect.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;

public final class LiveEventBundle {

    public final LiveEvent<Unit> showEvent;

    public final LiveEvent<Unit> dismissEvent;

    public final LiveEvent<Effect> effectEvent;

    /**
     * The show and dismiss parameters are typed as EventChannel but are stored in LiveEvent<Unit>
     * fields.
     */
    public LiveEventBundle(EventChannel showEvent, EventChannel dismissEvent, LiveEvent effectEvent) {
        this.showEvent = showEvent;
        this.dismissEvent = dismissEvent;
        this.effectEvent = effectEvent;
    }
}
