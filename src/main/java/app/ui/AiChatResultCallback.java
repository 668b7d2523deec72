/*
 * Handles the result of an activity started for AI chat. When the returned intent carries a
 * non-empty callback path, it stores the current video's id with that path as the keyboard's
 * pending photo result, then forwards the result to the keyboard fragment found for the assem. In
 * every other case it reports a create-image event with the cancel reason, built from the entry
 * parameters.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IRefactorKeyboardFragment;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;

public final class AiChatResultCallback implements OnActivityResultCallback {
    public final EnterAIChatParams params;
    public final UIAssem assem;
    public final PortraitInputKeyboard keyboard;

    public AiChatResultCallback(EnterAIChatParams params, UIAssem assem, PortraitInputKeyboard keyboard) {
        this.params = params;
        this.assem = assem;
        this.keyboard = keyboard;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Intent intent = data;
        if (intent != null) {
            String callbackPath = AiPhotoCommentHelper.getCallbackPath(intent);
            if (callbackPath != null) {
                if (callbackPath.length() != 0) {
                    if (intent != null) {
                        String path = AiPhotoCommentHelper.getCallbackPath(intent);
                        if (path != null) {
                            PortraitInputKeyboard keyboard = this.keyboard;
                            CommentContextSource source = keyboard.getContextSource2();

                            // The id stays null when the keyboard has no context source or the
                            // source has no aweme, so the stored pair can hold a null id with a
                            // valid path.
                            String aid = null;

                            if (source != null) {
                                Aweme aweme = CommentContextSourceKt.aweme(source);
                                if (aweme != null) {
                                    aid = aweme.getAid();
                                }
                            }

                            // The pending result is stored before the fragment lookup, so it is
                            // kept even when no fragment is found below.
                            keyboard.pendingPhotoResult = new Pair<>(aid, path);
                        }
                    }

                    UIAssem uiAssem = this.assem;
                    AbilityHost host = AbilityRegistry.hostOf(uiAssem);

                    // The fragment is found through the host registered for this assem; when none
                    // is found, the result is not forwarded.
                    IRefactorKeyboardFragment fragment = AbilityLookup.find(FragmentUtils2.getFragment(uiAssem), host);

                    if (fragment != null) {
                        fragment.eS0(resultCode, data, null);
                    }

                    // Returning here skips the cancel report, which only runs for a null intent or
                    // a null or empty callback path.
                    return;
                }
            }
        }

        EnterAIChatParams params = this.params;
        // The last argument is false and the reason is fixed, so this event always records a
        // cancellation inside AI chat.
        CreateImageMobParams mobParams = new CreateImageMobParams(params.aweme, params.enterFrom, "user_cancel_in_ai_chat", params.enterMethod, false);
        PhotoCommentTracking.reportCreateImageEnter(mobParams);
    }
}
