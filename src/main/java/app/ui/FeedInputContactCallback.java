/*
 * Completion callback that ignores the map it is given and rebinds the input view's current
 * contact once the operation finishes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.CommonFeedAssemInputView;

import java.util.Map;

import kotlin.Unit;

public final class FeedInputContactCallback implements MapCallback2 {
    public final CommonFeedAssemInputView inputView;

    public FeedInputContactCallback(CommonFeedAssemInputView commonFeedAssemInputView) {
        this.inputView = commonFeedAssemInputView;
    }

    @Override
    public final Unit onComplete(Map map) {
        CommonFeedAssemInputView commonFeedAssemInputView = this.inputView;
        // The contact is read when the callback fires, not when it was built, so whatever
        // currentContact holds at that moment is bound. A null contact means nothing is bound.
        IMContact iMContact = commonFeedAssemInputView.currentContact;
        if (iMContact != null) {
            commonFeedAssemInputView.bindContact(iMContact);
        }
        return Unit.INSTANCE;
    }
}
