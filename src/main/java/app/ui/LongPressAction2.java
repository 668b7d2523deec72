/*
 * Long-press panel item whose click posts a CaptionPanelEvent2. The event carries the aweme id
 * (null when there is no aweme), the enter source, the LONG_PRESS method and the identity hash of
 * the activity found from the panel context.
 */
package app.ui;

import android.view.View;

public final class LongPressAction2 extends BaseShareItem {
    public final LongPressPanel itemContext;

    public LongPressAction2(LongPressPanel longPressPanel, FeedActionParams feedActionParams) {
        super(longPressPanel, feedActionParams);

        itemContext = longPressPanel;
    }

    @Override
    public final void onClick(View v) {
        EventBus2.post(new CaptionPanelEvent2(aweme == null ? null : aweme.getAid(), enterFrom, EnterMethod7.LONG_PRESS, System.identityHashCode(TuxDialogHelper.findActivity(itemContext.context))));
    }
}
