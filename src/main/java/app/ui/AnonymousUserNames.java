/*
 * Picks the name to show for a user. Normally this is the plain display name. When the pluggable
 * anonymous service reports the masked nickname as anonymous for this user, the name is cut to its
 * first character plus three asterisks and wrapped for bidirectional text. Each early exit falls
 * back to the plain display name.
 */
package app.ui;

import android.text.BidiFormatter;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.service.IIMAnonymousService;

public final class AnonymousUserNames
{
    public static String getMaskedDisplayName(IMUser user, String maskedNickname)
    {
        // An empty nickname skips the service lookup entirely. maskedNickname must not be null,
        // because length() is called on it.
        if ((maskedNickname.length() == 0))
        {
            return user.getDisplayUserName();
        }

        IIMAnonymousService anonymousService =
                (IIMAnonymousService) PluggableExtentionKt.pluggableSpiForReal(IIMAnonymousService.class);

        // If no anonymous service is plugged in, nothing can be masked.
        if (anonymousService == null)
        {
            return user.getDisplayUserName();
        }

        String uid = user.getUid();
        // A missing uid is passed to the service as an empty string rather than null.
        if (uid == null)
        {
            uid = "";
        }

        boolean isAnonymous = anonymousService.isAnonymous(maskedNickname, uid, false);

        if (!isAnonymous)
        {
            return user.getDisplayUserName();
        }

        String displayUserNameOriginal = user.getDisplayUserName();

        // For example, "Alice" becomes "A***". If there is no first character, the masked value
        // stays null.
        Character firstCharOrNull = StringUtils11.firstCharOrNull(displayUserNameOriginal);
        String displayUserNameMasked = null;
        if (firstCharOrNull != null)
        {
            char ch = (char) firstCharOrNull;
            displayUserNameMasked = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append(ch)
                    .append("***"));
        }

        String bidiWrappedDisplayUserName = BidiFormatter.getInstance().unicodeWrap(displayUserNameMasked);

        // If wrapping yields null, the unmasked display name is returned instead.
        if (bidiWrappedDisplayUserName != null)
        {
            return bidiWrappedDisplayUserName;
        }

        return displayUserNameOriginal;
    }
}
