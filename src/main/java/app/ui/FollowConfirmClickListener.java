/*
 * Dialog click listener that captures JSON params, a user id, a helper, a context and a completion
 * block at construction and reads nothing until clicked. On click it builds a FollowPair from the
 * follow_status and send_log entries of the JSON plus the stored user id. It then hands that pair,
 * the context and the completion to FollowHelper.sendFollow, which owns the request and the reply.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.HashMap;

import org.json.JSONObject;

public final class FollowConfirmClickListener implements DialogInterface.OnClickListener {
    public final FollowHelper helper;

    public final String extraText;

    public final long userId;

    public final CompletionBlock<UserActionResult> completion;

    public final JSONObject params;

    public final Context context;

    public FollowConfirmClickListener(JSONObject params, long userId, String text, String extraText, FollowHelper helper, Context context, CompletionBlock<UserActionResult> completion) {
        this.params = params;
        this.userId = userId;
        this.extraText = extraText;
        this.helper = helper;
        this.context = context;
        this.completion = completion;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int followStatus;
        try {
            // Any Throwable from the lookup, such as a missing or non-integer follow_status, makes
            // the status 0 instead of failing the click.
            followStatus = JSONObjectProtectorUtils.getInt(this.params, "follow_status");
        } catch (Throwable unused) {
            followStatus = 0;
        }
        FollowPair followPair = new FollowPair();
        followPair.followStatus = followStatus;
        // The source is always FromWeb, whatever the JSON holds.
        followPair.source = FollowSource.FromWeb;
        followPair.userId = this.userId;
        // optJSONObject gives null when send_log is absent or not an object, and then
        // sendLogParams is null rather than an empty map.
        JSONObject sendLog = this.params.optJSONObject("send_log");
        HashMap sendLogParams;
        if (sendLog != null) {
            sendLogParams = FollowHelper.parseSendLog(sendLog);
        } else {
            sendLogParams = null;
        }
        followPair.sendLogParams = sendLogParams;
        this.helper.sendFollow(this.context, followPair, this.completion);
    }
}
