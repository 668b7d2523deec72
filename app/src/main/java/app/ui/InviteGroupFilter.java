/*
 * Single-method predicate over InviteGroupMessage values; accept returns true when a message
 * passes.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;

public interface InviteGroupFilter {
    boolean accept(InviteGroupMessage message);
}
