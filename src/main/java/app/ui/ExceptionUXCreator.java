/*
 * Rebuilds an ExceptionUX from a Parcel by reading nine fields in one fixed order and passing them
 * to its constructor. Each nullable non-string field is preceded by an int flag: 0 means null and
 * nothing more is read, and any other value means the field's data follows. The reads must mirror
 * the order the parcel was written in, because one misplaced read shifts every later field.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent;
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.api.model.InputBoxHintContent;
import com.ss.android.ugc.aweme.ecommerce.api.model.RedirectContent;
import com.ss.android.ugc.aweme.ecommerce.api.model.ScreenContent;
import com.ss.android.ugc.aweme.ecommerce.api.model.ToastContent;

import java.util.ArrayList;

public final class ExceptionUXCreator implements Parcelable.Creator<ExceptionUX> {
        @Override
        public final ExceptionUX createFromParcel(Parcel parcel) {
            // Ints 1, 404 give httpCode 404; a lone 0 gives null and leaves the next int for the
            // allowRetry flag.
            Integer nullableHttpCode = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // After a nonzero flag, any nonzero int decodes as true.
            Boolean nullableAllowRetry = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            DialogContent nullableDialog = parcel.readInt() == 0 ? null : DialogContent.CREATOR.createFromParcel(parcel);
            ToastContent nullableToast = parcel.readInt() == 0 ? null : ToastContent.CREATOR.createFromParcel(parcel);
            // Strings need no flag because readString itself can return null.
            String nullableTraceCode = parcel.readString();
            RedirectContent nullableRedirect = parcel.readInt() == 0 ? null : RedirectContent.CREATOR.createFromParcel(parcel);
            ArrayList<InputBoxHintContent> nullableInputBoxHint;
            if (parcel.readInt() == 0) {
                nullableInputBoxHint = null;
            } else {
                // Element count is written before the elements.
                int size = parcel.readInt();
                // A negative count makes this constructor throw IllegalArgumentException.
                nullableInputBoxHint = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    nullableInputBoxHint.add(InputBoxHintContent.CREATOR.createFromParcel(parcel));
                }
            }
            ScreenContent nullableScreen = parcel.readInt() == 0 ? null : ScreenContent.CREATOR.createFromParcel(parcel);
            String nullableErrorCode = parcel.readString();

            return new ExceptionUX(
                nullableHttpCode,
                nullableAllowRetry,
                nullableDialog,
                nullableToast,
                nullableTraceCode,
                nullableRedirect,
                nullableInputBoxHint,
                nullableScreen,
                nullableErrorCode
            );
        }

        @Override
        public final ExceptionUX[] newArray(int size) {
            return new ExceptionUX[size];
        }
}
