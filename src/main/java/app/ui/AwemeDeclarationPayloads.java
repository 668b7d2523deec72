/*
 * Picks the declaration payload of an Aweme whose option equals the DATE_LOC server value, and
 * returns null when there is none, when it has neither a positive date nor a non-empty location,
 * or when any step throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.DeclarationInfoStruct;
import com.ss.android.ugc.aweme.feed.model.DeclarationOption;
import com.ss.android.ugc.aweme.feed.model.DeclarationPayload;

import java.util.Iterator;
import java.util.List;

public final class AwemeDeclarationPayloads {
    public static final DeclarationPayload getDeclarationPayload(Aweme aweme) {
        Object createFailure;
        // Any Throwable, such as one from a null aweme or a null list entry, is wrapped in
        // ResultFailure, and the failure check below turns that into a null return.
        try {
            DeclarationPayload declarationPayload = null;
            List<DeclarationInfoStruct> declarationInfo = aweme.getDeclarationInfo();
            if (declarationInfo != null) {
                Iterator<DeclarationInfoStruct> it = declarationInfo.iterator();
                DeclarationInfoStruct declarationInfoStruct = null;
                while (it.hasNext()) {
                    DeclarationInfoStruct next = it.next();
                    // Only the first matching entry is used; later entries with the same option
                    // are ignored.
                    if (next.getOption() == DeclarationOption.DATE_LOC.getServerValue()) {
                        declarationInfoStruct = next;
                        break;
                    }
                }
                if (declarationInfoStruct != null) {
                    declarationPayload = declarationInfoStruct.getPayload();
                }
            }
            // A missing date or location falls back to 0 or the empty string so the test below
            // treats both alike; for example, a null date with location "" drops the payload,
            // while date 0 with location "X" keeps it.
            long date = 0L;
            String str = "";
            if (declarationPayload != null) {
                Long payloadDate = declarationPayload.getDate();
                if (payloadDate != null) {
                    date = payloadDate;
                }
                String location = declarationPayload.getLocation();
                if (location != null) {
                    str = location;
                }
            }
            // A payload with neither a date nor a location counts as absent.
            if (date <= 0L && str.length() <= 0) {
                declarationPayload = null;
            }
            createFailure = declarationPayload;
            Result2.constructor_impl(createFailure);
        } catch (Throwable th) {
            createFailure = new ResultFailure(th);
            Result2.constructor_impl(createFailure);
        }
        // On failure createFailure holds a ResultFailure rather than a payload, so it has to be
        // turned into null here before the cast below.
        if (Result2.isFailure_impl(createFailure)) {
            return null;
        }
        return (DeclarationPayload) createFailure;
    }
}
