/*
 * Dialog click listener for the negative button. It only logs the action on the video as not
 * confirmed; it posts no event and runs no callback.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Canceled click listener that logs a cancel event.
 */
public final class DialogNegativeClickListener implements DialogInterface.OnClickListener {
    public final Aweme aweme;
    public final String eventName;
    public final String enterMethod;
    public final String enterFrom;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // false marks a cancel, as opposed to the true passed by the confirm paths.
        AwemeActionLogger.log(false, this.aweme, this.eventName, this.enterMethod, this.enterFrom,
                null, 224);
    }

    /**
     * The parameter order differs from the field order: aweme comes last here.
     */
    public DialogNegativeClickListener(String eventName, String enterMethod, String enterFrom,
            Aweme aweme) {
        this.aweme = aweme;
        this.eventName = eventName;
        this.enterMethod = enterMethod;
        this.enterFrom = enterFrom;
    }
}
