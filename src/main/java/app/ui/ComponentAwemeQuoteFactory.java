/*
 * Builds an IM quote for the stored Aweme that is keyed by the stored User's uid rather than the
 * Aweme author's. The quote is tagged with the given attachment type component.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ComponentAwemeQuoteFactory implements QuoteProvider {
    public final Aweme aweme;
    public final User user;
    public final AttachmentTypeComponent component;

    public ComponentAwemeQuoteFactory(Aweme aweme, AttachmentTypeComponent component, User user) {
        this.aweme = aweme;
        this.user = user;
        this.component = component;
    }

    @Override
    public final QuoteMode buildQuote(InputSource4 options) {
        Aweme aweme = this.aweme;
        // The user must be non-null because its uid is read directly; a uid that parseLongOrNull
        // turns into null becomes -1.
        Long userIdLong = LongParser.parseLongOrNull(user.getUid());


        return QuoteFactory.createQuote(aweme, userIdLong != null ? userIdLong : -1L, component);
    }
}
