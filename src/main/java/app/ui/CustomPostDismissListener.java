/*
 * Runs when the custom post edit dialog closes. It copies the edit field's text, passed through
 * a0.LJJZZI, into the custom text of the topic currently selected in the fragment's selection
 * state. If there is no selection state or no selected topic, nothing is stored.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.Editable;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;

import kotlin.text.a0;

public final class CustomPostDismissListener implements DialogInterface.OnDismissListener {
    public final SubSpaceCustomPostEditFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialog) {

        Editable liveEditTextText;
        TopicSelectionState selectionState;
        TopicData topicData;

        // This reads the fragment's own topicSelection field, which ShowCustomPostEditAction sets
        // before showing the dialog.
        selectionState = this.fragment.topicSelection;

        if (selectionState != null) {
            topicData = selectionState.selection;

            if (topicData != null) {
                liveEditTextText = ApiCallHooks.hookLiveEditTextText(this.fragment.getEditText(),
                        new EncodedText(
                                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGhmvW7hEalGQG/8idGyBgzwf0iqbha6GwAgZTWkehRdBNRKoTaUD6d7rL7MZ+jz+Rcd8t5BWQSGQLeGW6R6hkmTxMGqP2wPuXPmDvuVjikrpqX/TJMs/ZrG",
                                null));
                // When the field gives no Editable, String.valueOf(Object) yields "null", so
                // customText becomes the four-letter text "null".
                topicData.customText = String.valueOf(liveEditTextText != null ? a0.LJJZZI(liveEditTextText) : null);
            }
        }
    }

    public CustomPostDismissListener(SubSpaceCustomPostEditFragment fragment) {
        this.fragment = fragment;
    }

}
