/*
 * Singleton IMentionService that forwards every call to a single delegate. INSTANCE's delegate is
 * chosen when the class is first initialized: the implementation registered with ServiceProvider
 * if there is one. Otherwise a shared MentionServiceImpl, kept in ServiceProvider.mentionService,
 * is created on first need and reused. Callers that go through INSTANCE reach that same delegate
 * for counts, state, recommendation fetches, popups, views and assem or fragment bindings.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.base.service.MentionServiceImpl;
import com.ss.android.ugc.aweme.model.MentionRecommendQueryRequest;
import com.ss.android.ugc.aweme.model.MentionRecommendResponse;
import com.ss.android.ugc.aweme.service.IMentionService;
import com.ss.android.ugc.aweme.service.MentionListCellStyle;
import com.ss.android.ugc.aweme.upvote.detail.input.RepostMentionAssem;

import java.util.Map;

public final class MentionServiceProxy implements IMentionService {
    public static final MentionServiceProxy INSTANCE;
    /**
     * Final and set only in the constructor, so an implementation registered later does not
     * replace the delegate of an existing proxy.
     */
    public final IMentionService delegate;

    /**
     * Like every override below, this passes arguments and the result straight through with no
     * added logic.
     */
    @Override
    public final int getMentionCount() {
        return this.delegate.getMentionCount();
    }

    @Override
    public final MentionViewCallback getMentionState() {
        return this.delegate.getMentionState();
    }

    static {
        // Runs once during class initialization, so INSTANCE's delegate lookup happens at that
        // moment.
        MentionServiceProxy mentionServiceProxy = new MentionServiceProxy();
        INSTANCE = mentionServiceProxy;
    }

    public MentionServiceProxy() {
        // A non-null result from ServiceProvider.getService is cast and used directly as the
        // delegate.
        Object registered = ServiceProvider.getService(IMentionService.class, false);
        IMentionService service;
        if (registered != null) {
            service = (IMentionService) registered;
        } else {
            // No registered implementation: lazily create the shared default one
            if (ServiceProvider.mentionService == null) {
                // Double-checked creation. The outer null test skips locking once the default
                // exists. The second test inside the lock on IMentionService.class keeps two
                // threads that both saw null from each creating an instance.
                synchronized (IMentionService.class) {
                    if (ServiceProvider.mentionService == null) {
                        ServiceProvider.mentionService = new MentionServiceImpl();
                    }
                }
            }
            // Reads the shared default, which by now was created here or earlier.
            service = ServiceProvider.mentionService;
        }
        this.delegate = service;
    }

    @Override
    public final MentionRecommendResponse fetchMentionRecommend(MentionRecommendQueryRequest mentionRecommendQueryRequest) {
        return this.delegate.fetchMentionRecommend(mentionRecommendQueryRequest);
    }

    @Override
    public final MentionPopup createMentionPopup(Context context, PointF pointF, String str, String str2, View.OnClickListener onClickListener) {
        return this.delegate.createMentionPopup(context, pointF, str, str2, onClickListener);
    }

    @Override
    public final StickerEditCallback createMentionView(StickerUserActionAdapter adapter, HostActivity hostActivity, ViewGroup viewGroup, String str, String str2, String str3, boolean z) {
        return this.delegate.createMentionView(adapter, hostActivity, viewGroup, str, str2, str3, z);
    }

    @Override
    public final StickerEditCallback createBioMention(BioMentionCallback callback, UIAssem uIAssem) {
        return this.delegate.createBioMention(callback, uIAssem);
    }

    @Override
    public final StickerEditCallback createMentionAssem(MentionPanelCallbacks callbacks, HostActivity hostActivity, int i, String str, String str2, String str3, String str4, String str5, boolean z, Boolean bool, MentionListCellStyle mentionListCellStyle) {
        return this.delegate.createMentionAssem(callbacks, hostActivity, i, str, str2, str3, str4, str5, z, bool, mentionListCellStyle);
    }

    @Override
    public final StickerEditCallback createRepostMention(String str, RepostMentionCallback callback, RepostMentionAssem repostMentionAssem, int i, int i2) {
        return this.delegate.createRepostMention(str, callback, repostMentionAssem, i, i2);
    }

    @Override
    public final KeyboardController bindMentionAssem(String str, Map map, MentionPanelCallbacks callbacks, UIAssem uIAssem, AssemSlotHolder slotHolder) {
        return this.delegate.bindMentionAssem(str, map, callbacks, uIAssem, slotHolder);
    }

    @Override
    public final KeyboardController bindMentionFragment(String str, Map map, CommentMentionHost commentMentionHost, Fragment fragment, AssemSlotHolder slotHolder) {
        return this.delegate.bindMentionFragment(str, map, commentMentionHost, fragment, slotHolder);
    }
}
