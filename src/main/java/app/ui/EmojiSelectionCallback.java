/*
 * Bridges an emoji picker sheet to a suspended caller: on selection it resumes the held
 * continuation with the chosen emoji, then dismisses the sheet held in the shared box.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji;

import kotlin.coroutines.Continuation;

public final class EmojiSelectionCallback implements EmojiSelectCallback {
    public final CancellableContinuation3<Emoji> continuationRef;
    public final ValueBox<TuxSheet> sheetRef;

    public EmojiSelectionCallback(CancellableContinuation2 continuation, ValueBox sheetRef) {
        this.continuationRef = continuation;
        this.sheetRef = sheetRef;
    }

    @Override
    public void onEmojiSelected(Emoji emoji) {
        Continuation<Emoji> continuation = this.continuationRef;
        Result2.constructor_impl(emoji);
        continuation.resumeWith(emoji);
        // The box is read at selection time, so a sheet stored after construction is still found;
        // if it holds null, nothing is dismissed.
        DialogFragment dialogFragment = (DialogFragment) this.sheetRef.element;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
