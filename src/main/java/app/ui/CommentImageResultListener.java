/*
 * Router activity-result callback that turns the returned intent into at most one
 * CommentImageModel. When a model exists and the fragment's context resolves to an activity with a
 * window and decor view, it fades that decor view's alpha from 1 to 0 over 200 ms. The fragment,
 * intent, both codes and the image list go to the animator's listener. Each missing piece (intent,
 * model, context, activity, window or decor) makes the method return without further effect.
 */
package app.ui;

import Y.ALAdapterS0S0302000_11;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCreateYourVersionAseem;

import java.util.ArrayList;

public final class CommentImageResultListener implements OnActivityResultCallback {

    public final CommentInnerCreateYourVersionAseem fragment;

    public CommentImageResultListener(final CommentInnerCreateYourVersionAseem fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (data == null) {
            return;
        }
        // The list holds zero or one model, depending on whether buildCallbackImageModel returned
        // one.
        final ArrayList<CommentImageModel> images = new ArrayList<CommentImageModel>();
        final CommentImageModel model = AiPhotoCommentHelper.buildCallbackImageModel(data);
        if (model != null) {
            images.add(model);
        }
        // Empty only when buildCallbackImageModel returned null for this intent.
        if (images.isEmpty()) {
            return;
        }
        final Context ctx = this.fragment.getContext();
        if (ctx == null) {
            return;
        }
        // The context may not be an activity, so the activity is resolved from it and may be
        // absent.
        final Activity activity = ActivityResolver2.findActivity(ctx);
        if (activity == null) {
            return;
        }
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        final View decor = window.getDecorView();
        if (decor == null) {
            return;
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(decor, "alpha", 1f, 0f);
        animator.setDuration(200L);
        // The listener receives everything needed to handle the result once the animation events
        // fire.
        animator.addListener(new ALAdapterS0S0302000_11(this.fragment, data, requestCode, resultCode, images, 1));
        ViewUtils5.startAnimator(animator);
    }
}
