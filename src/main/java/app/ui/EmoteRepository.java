/*
 * Declares the emote operations a page operator offers: uploading an emote file by path,
 * submitting an emote list, and fetching an emote model through a continuation-passing call.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import java.util.List;

public interface EmoteRepository extends PageOperator {
    ResponseObservable uploadEmoteFile(String path);

    ResponseObservable submitEmoteList(List emotes);

    Object fetchEmoteModel(Context context, SubWaveEmoteCellData emoteItem, IHostSubscription.Params params, CoroutineContinuation<? super EmoteModel> continuation);
}
