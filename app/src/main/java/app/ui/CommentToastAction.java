/*
 * Two-argument Kotlin lambda that, given an AssemHost and a OneShot message, shows a toast with
 * the message's value on the host's fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CommentToastAction extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object host, Object messageOneShot) {
        AssemHost assemHost = (AssemHost) host;
        OneShot message = (OneShot) messageOneShot;
        // Skips the toast when the message is null, consume() returns null, or no fragment is
        // found for the host.
        if (message != null && message.consume() != null) {
            Fragment fragment = ActivityFragmentUtil.getFragment(assemHost);
            if (fragment != null) {
                ToastBuilder6 toast = new ToastBuilder6(fragment);
                CharSequence text = (CharSequence) message.value;
                toast.setText(text);
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }

    public CommentToastAction() {
        super(2);
    }
}
