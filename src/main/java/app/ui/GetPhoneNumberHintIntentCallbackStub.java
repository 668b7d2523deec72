/*
 * Handles the phone-number-hint reply. On transaction code 1 it reads a Status and then a
 * PendingIntent, checks that the parcel was fully consumed, and completes the subclass's task
 * source through ResultUtils.setResult.
 */
package app.ui;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public abstract class GetPhoneNumberHintIntentCallbackStub extends StubBinder {

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            // Unknown codes return false, so the binder layer reports them as unhandled.
            return false;
        }
        Status getPhoneNumberHintIntentResult = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
        Parcelable intent = ParcelHelper.readParcelable(parcel, PendingIntent.CREATOR);
        ParcelHelper.ensureAllRead(parcel);
        ResultUtils.setResult(getPhoneNumberHintIntentResult, intent, ((GetPhoneNumberHintIntentCallbackImpl) this).taskCompletionSource);
        return true;
    }

    public GetPhoneNumberHintIntentCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.IGetPhoneNumberHintIntentCallback");
    }
}
