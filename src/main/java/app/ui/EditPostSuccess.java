/*
 * A PublishResult that carries the EditPostResponse of a successful post edit. toString prints
 * that response.
 */
package app.ui;

import com.ss.android.ugc.aweme.editpost.EditPostResponse;

public final class EditPostSuccess extends PublishResult {
    public final EditPostResponse response;

    @Override
    public final String toString() {
        return "Edit Post Success response:" + this.response;
    }

    public EditPostSuccess(EditPostResponse editPostResponse) {
        this.response = editPostResponse;
    }
}
