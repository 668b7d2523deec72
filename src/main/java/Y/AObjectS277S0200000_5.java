/*
 * Combines two observed sources into one Pair held in consumer: when a value arrives, it is paired
 * with valueSource's current value. Kind 0 puts the new value first and kind 1 puts it second, so
 * the pair keeps a fixed order whichever side changed.
 */
package Y;

import app.ui.LiveDataSourceAdapter;
import app.ui.ValueObserver;

import com.bytedance.als.StateHolder;

import kotlin.Pair;

public class AObjectS277S0200000_5 implements ValueObserver {
    public final int $owner;
    public Object consumer;
    public Object valueSource;

    public AObjectS277S0200000_5(StateHolder holder, StateHolder holder2, int kind) {
        this.$owner = kind;
        this.consumer = holder;
        // The object passed as the second holder must also be a LiveDataSourceAdapter, since its
        // current value is read through that type.
        this.valueSource = holder2;
    }

    public static final void onChangedNewFirst(AObjectS277S0200000_5 self, Object obj) {
        ((StateHolder) self.consumer).setValue(new Pair(obj, ((LiveDataSourceAdapter) self.valueSource).getValue()));
    }

    public static final void onChangedNewSecond(AObjectS277S0200000_5 self, Object obj) {
        ((StateHolder) self.consumer).setValue(new Pair(((LiveDataSourceAdapter) self.valueSource).getValue(), obj));
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.$owner) {
            case 0:
                onChangedNewFirst((AObjectS277S0200000_5) this, t);
                return;
            case 1:
                onChangedNewSecond((AObjectS277S0200000_5) this, t);
                return;
            default:
                return;
        }
    }
}
