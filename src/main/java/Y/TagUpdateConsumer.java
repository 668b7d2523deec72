/*
 * Handles two unrelated results, chosen by index. Index 0 removes the tagged users whose uid
 * matches userUid from a video's interaction tags and publishes the video through the view model's
 * live data. Index 1 handles a playlist deletion error: it notifies an optional callback, logs,
 * and disposes pending work. The aweme and tagShareViewModel fields change type with index, and
 * other indexes do nothing.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Disposable;
import app.ui.PlaylistLogger;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ValueBox;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.InteractionTagInfo;
import com.ss.android.ugc.aweme.feed.model.InteractionTagUserInfo;
import com.ss.android.ugc.aweme.tag.viewmodel.SocialVideoTagShareVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class TagUpdateConsumer implements Consumer2 {

    public Object aweme;
    public Object tagShareViewModel;
    public String userUid;
    public final int index;


    public static final void removeTaggedUser(TagUpdateConsumer consumer, Object value) {
        TraceLogger.begin("SocialVideoTagShareVM@b22e.updateTag$1$1");
        ArrayList arrayList;
        List<InteractionTagUserInfo> taggedUsers;
        InteractionTagInfo interactionTagInfo = ((Aweme) consumer.aweme).getInteractionTagInfo();
        // When tag info exists and has a user list, a filtered copy is built; for tagged uids [a,
        // b, a] and userUid a the result is [b]. TextUtils.equals treats two nulls as equal, so a
        // null userUid removes the users whose uid is null.
        if (interactionTagInfo != null && (taggedUsers = interactionTagInfo.getTaggedUsers()) != null){
            String str = consumer.userUid;
            ArrayList remainingUsers = new ArrayList<>();
            for (Object userInfo : taggedUsers) {
                InteractionTagUserInfo interactTagUserInfo = (InteractionTagUserInfo) userInfo;
                if (!TextUtils.equals(str, interactTagUserInfo.getUid())) {
                    remainingUsers.add(userInfo);
                }
            }
            arrayList = new ArrayList<>(remainingUsers);
        } else {
            // With no tag info or a null list an empty list is used, so tag info that exists but
            // has a null list ends up holding an empty list.
            arrayList = new ArrayList<>();
        }
        // Tag info is read again and updated only if present, while the live data is posted in
        // every case, even when nothing changed.
        InteractionTagInfo updatedTagInfo = ((Aweme) consumer.aweme).getInteractionTagInfo();
        if (updatedTagInfo != null){
            updatedTagInfo.setTaggedUsers((List<InteractionTagUserInfo>) arrayList);
        }
        ((SocialVideoTagShareVM) consumer.tagShareViewModel).awemeLiveData.postValue((Aweme) consumer.aweme);
        TraceLogger.end("SocialVideoTagShareVM@b22e.updateTag$1$1");

    }

    public static final void onDeletePlaylistError(TagUpdateConsumer consumer, Object value) {
        TraceLogger.begin("PlaylistManageRepo@fa57.deletePlaylist$2");
        Throwable th = (Throwable) value;
        // For index 1 the aweme field holds an optional Function1 error callback, which is invoked
        // before logging.
        Function1 function1 = (Function1) consumer.aweme;
        if (function1 != null) {
            function1.invoke(th);
        }
        // th.getMessage() is called without a null check, so the value must be a non-null
        // Throwable.
        PlaylistLogger.INSTANCE.logDeletePlaylist(consumer.userUid, StringBuilderUtils.finish((StringBuilderUtils.obtain().append("failed, error message: ").append(th.getMessage()))));
        // tagShareViewModel holds a ValueBox here; its element, if set, is the pending Disposable,
        // and it is released last.
        Disposable disposable = (Disposable) ((ValueBox) consumer.tagShareViewModel).element;
        if (disposable != null) {
            disposable.dispose();
        }
        TraceLogger.end("PlaylistManageRepo@fa57.deletePlaylist$2");
    }


    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                removeTaggedUser(this, value);
                break;
            case 1:
                onDeletePlaylistError(this, value);
                break;
        }
    }

    public TagUpdateConsumer(Object aweme, Object tagShareViewModel, String userUid, int index) {
        this.index = index;
        this.aweme = aweme;
        this.tagShareViewModel = tagShareViewModel;
        this.userUid = userUid;
    }
}
