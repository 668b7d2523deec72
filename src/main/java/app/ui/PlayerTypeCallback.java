/*
 * Callback that turns a numeric result into the name of the PlayerType with that value and, when
 * FeedComponentTags.isLocalTest() is true, posts the text to the main looper with a
 * StringArgRunnable. Failures and null results do nothing.
 */
package app.ui;

import runnables.StringArgRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.text.a0;

public final class PlayerTypeCallback implements ResultCallback {
    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String result) {
        if (result != null && !a0.LJJJ(result)) {
            try {
                int value = CastIntegerProtector.parseInt(result);
                // Linear search for the PlayerType whose getValue equals the parsed number; with
                // no match type ends null and UNKNOWN's name is used, e.g. 42 with no type of
                // value 42 gives UNKNOWN.
                Iterator<PlayerType> iterator = Arrays.asList(PlayerType.values()).iterator();
                PlayerType type;
                do {
                    if (!iterator.hasNext()) {
                        type = null;
                        break;
                    }
                    type = iterator.next();
                } while (type.getValue() != value);
                result = (type == null ? PlayerType.UNKNOWN : type).name();
            } catch (Exception e) {
                // A value that is not a number keeps the raw text
            }
            // Posted whether or not parsing succeeded, so the raw text may be what is posted; a
            // new main-looper handler is created for each post.
            if (FeedComponentTags.isLocalTest()) {
                ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new StringArgRunnable(result, 2));
            }
        }
    }
}
