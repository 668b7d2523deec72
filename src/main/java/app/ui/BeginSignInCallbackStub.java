/*
 * Receives the begin-sign-in reply over binder. Transaction code 1 carries a Status followed by a
 * BeginSignInResult; both are read in that order and passed to ResultUtils.setResult with the
 * subclass's task source.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.Status;

public abstract class BeginSignInCallbackStub extends StubBinder {

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Any other code returns false, which tells the binder layer the call was not handled.
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
        Parcelable parcelable = ParcelHelper.readParcelable(parcel, BeginSignInResult.CREATOR);
        ParcelHelper.ensureAllRead(parcel);
        ResultUtils.setResult(status, parcelable, ((BeginSignInCallbackImpl) this).taskCompletionSource);
        return true;
    }

    public BeginSignInCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback");
    }
}
