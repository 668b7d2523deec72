/*
 * Forwards each activity result to the listener of every ActivityResultReceiver found in the
 * registry.
 */
package app.ui;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultDispatcher2 extends ActivityRefHolder {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        List list = getRegistry().getItems();
        // Receivers are first copied into a separate list in registry order, and the listeners are
        // then called over that fixed list.
        ArrayList receivers = new ArrayList();
        for (Object obj : list) {
            if (obj instanceof ActivityResultReceiver) {
                receivers.add(obj);
            }
        }
        ArrayList receivers2 = (ArrayList) receivers;
        for (ActivityResultReceiver receiver : (ArrayList<ActivityResultReceiver>) receivers2) {
            receiver.listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
