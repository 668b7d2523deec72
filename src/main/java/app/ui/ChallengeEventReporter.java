/*
 * Sends one event for a challenge only when the isAd flag is true; non-ad calls return before any
 * presenter or builder is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.Challenge;

public final class ChallengeEventReporter {
    public static void reportChallengeEvent(String eventName, boolean isAd, Challenge challenge) {
        if (!isAd) {
            return;
        }
        BasePresenter4 presenter = new BasePresenter4();
        presenter.bindModel(new NoOpListener3());
        EventBuilder20 builder = new EventBuilder20();
        // challenge is read only past the isAd check, so it must be non-null for ad calls.
        builder.id = challenge.getCid();
        builder.kind = 1;
        builder.mode = 3;
        builder.name = eventName;
        presenter.send(new Object[]{builder.build()});
    }
}
