/*
 * Subscriber that groups other subscribers: writeChildren calls writeChildren on each child in
 * insertion order. A JSONException from any child stops the loop and propagates to the caller.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CompositeJsonItem extends BaseSearchSubscriber {
    public final List<BaseSearchSubscriber> children = new ArrayList<>();

    public CompositeJsonItem(EntityPatchBinder entityPatchBinder) {
        super(entityPatchBinder);
    }

    @Override
    public final void writeChildren() throws JSONException {
        for (BaseSearchSubscriber searchSubscriber : this.children) {
            searchSubscriber.writeChildren();
        }
    }
}
