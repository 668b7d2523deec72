/*
 * Handles two click kinds. Kind 0 sends a quick emoji comment for a video. It holds back repeated
 * taps while offline, vibrates, records the emoji and skips items whose cache entry is marked
 * sent. It lazily creates and binds a comment input helper, adds the emoji to the item's cache
 * entry, and sends through either the comment-panel service or the helper. Last, it posts a
 * quick-comment event or shows a toast. Kind 1 reports a selection to a holder's listener and
 * flips a checkbox.
 */
package Y;

import X.AbilityRegistry;
import X.AnimationDowngradeConfigHelper;
import X.CheckBoxView;
import X.CheckableItemHolder;
import X.CommentInputHelper;
import X.CommentServiceProvider;
import X.EventBus2;
import X.ItemHolder5;
import X.ListUtils17;
import X.LiteQuickCommentInputHost;
import X.LiveDataUtils3;
import X.MentionEditText3;
import X.NetworkMonitor;
import X.QuickCommentCacheItem;
import X.QuickCommentEvent;
import X.SelectableItemHolder;
import X.ToastBuilder6;
import X.ToastBuilder7;
import X.VibratorHelper4;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Set;

public class ACListenerS55S0201000_24 implements View.OnClickListener {
    public final int kind;
    public Object owner;
    /**
     * The list of emoji strings for kind 0, the checkable holder for kind 1.
     */
    public Object payload;
    public int index;

    /**
     * Used with the emoji list as payload; the index picks the tapped emoji from it.
     */
    public ACListenerS55S0201000_24(Context context, VideoQuickCommentAssem owner, List payload, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    public ACListenerS55S0201000_24(SelectableItemHolder owner, int index, CheckableItemHolder payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onClick$0((ACListenerS55S0201000_24) this, view);
                return;
            case 1:
                onClick$1((ACListenerS55S0201000_24) this, view);
                return;
            default:
                return;
        }
    }

    public static final void onClick$0(ACListenerS55S0201000_24 listener, View view) {
        // When the network is active, the block is left and the emoji is sent. Otherwise, or when
        // the check throws, a tap with the pending flag set shows a toast, clears the flag and
        // stops. A tap without the flag falls through and sends. Offline, taps therefore
        // alternate: the first sends and sets the flag, the second toasts and clears it, and the
        // third sends again.
        pendingCheck: {
            try {
                if (NetworkMonitor.INSTANCE.isActive()) {
                    break pendingCheck;
                }
            } catch (Exception e) {
                // a failing check falls through to the pending-click check
            }
            if (((VideoQuickCommentAssem) listener.owner).clickPending) {
                ToastBuilder6 toastBuilder = new ToastBuilder6(view);
                toastBuilder.setText(R.string.nf0);
                toastBuilder.show();
                ((VideoQuickCommentAssem) listener.owner).clickPending = false;
                return;
            }
        }
        VideoQuickCommentAssem owner = (VideoQuickCommentAssem) listener.owner;
        // Sets the flag that the offline check above reads on the next tap, and stamps the tap
        // time.
        owner.clickPending = true;
        owner.lastClickTime = System.currentTimeMillis();
        ((VideoQuickCommentAssem) listener.owner).enterMethod = "quick_emoji";
        VideoQuickCommentAssem videoQuickCommentAssem = (VideoQuickCommentAssem) listener.owner;
        String str = (String) ListProtector.get((List) listener.payload, listener.index);
        // API 29 and later use a predefined effect; older versions pass explicit arguments to the
        // helper. Either way nothing vibrates when the helper is null.
        if (Build.VERSION.SDK_INT >= 29) {
            VibratorHelper4 vibratorHelper = (VibratorHelper4) videoQuickCommentAssem.vibratorHelper.getValue();
            if (vibratorHelper != null) {
                vibratorHelper.vibratePredefined();
            }
        }
        else {
            VibratorHelper4 vibratorHelper2 = (VibratorHelper4) videoQuickCommentAssem.vibratorHelper.getValue();
            if (vibratorHelper2 != null) {
                vibratorHelper2.vibrate(85, 61);
            }
        }
        // Recorded before the sent check, so the emoji is recorded even when the item is then
        // skipped.
        CommentServiceProvider.get().recordQuickEmoji(str);
        Aweme commentInputAweme = videoQuickCommentAssem.getCommentInputAweme();
        String str2;
        // An item without an id uses the empty string as its cache key.
        if (commentInputAweme == null || (str2 = commentInputAweme.getAid()) == null) {
            str2 = "";
        }
        QuickCommentCacheItem quickCommentCacheItem = videoQuickCommentAssem.getQuickCommentCache().get(str2);
        // An item already marked sent stops here. The pending flag and vibration have already
        // taken effect, but no cache update or send happens.
        if (quickCommentCacheItem.sent) {
            return;
        }
        Fragment fragment = LiveDataUtils3.findFragment(videoQuickCommentAssem.getHostLifecycleOwner());
        // The helper is created and bound only while the host fragment is added and has a context.
        if (fragment != null && fragment.isAdded() && fragment.getContext() != null) {
            // Created once, and only when the comment-panel route is off.
            if (videoQuickCommentAssem.inputHelper == null && !CommentServiceProvider.get().usesCommentPanel()) {
                videoQuickCommentAssem.inputHelper = CommentServiceProvider.get().createInputHelper(fragment, videoQuickCommentAssem.hashCode(), videoQuickCommentAssem);
            }
            // Binding runs once. The flag is cleared after binding, but it stays set when the
            // quick edit text is null, so the next click tries again.
            if (videoQuickCommentAssem.needBindInput) {
                MentionEditText3 mentionEditText = videoQuickCommentAssem.quickEditText;
                if (mentionEditText != null) {
                    TuxTextView countView = new TuxTextView(fragment.requireContext(), null, 6, 0);
                    ItemHolder5 itemState = videoQuickCommentAssem.itemState;
                    Aweme aweme = itemState != null ? ((VideoItemParams) itemState.params).getAweme() : null;
                    String awemeId = aweme != null ? aweme.getAid() : null;
                    ItemHolder5 itemState2 = videoQuickCommentAssem.itemState;
                    String mEventType = itemState2 != null ? ((VideoItemParams) itemState2.params).mEventType : null;
                    String eventType = mEventType != null ? mEventType : "";
                    ItemHolder5 itemState3 = videoQuickCommentAssem.itemState;
                    Aweme aweme2 = itemState3 != null ? ((VideoItemParams) itemState3.params).getAweme() : null;
                    // The edit text fills two host arguments. The id, event type and author id
                    // come from the current item state and fall back to null, or to an empty event
                    // type.
                    LiteQuickCommentInputHost liteQuickCommentInputHost = new LiteQuickCommentInputHost(mentionEditText, mentionEditText, countView,
                            awemeId, eventType, null, aweme2 != null ? AwemeExtKt.getAuthorUid(aweme2) : null, 0, 2816);
                    CommentInputHelper commentInputHelper = videoQuickCommentAssem.inputHelper;
                    if (commentInputHelper != null) {
                        commentInputHelper.bindInputHost(liteQuickCommentInputHost);
                    }
                    // Cleared even when no helper exists, so a helper created later is not bound
                    // through this path.
                    videoQuickCommentAssem.needBindInput = false;
                }
            }
        }
        CommentInputHelper commentInputHelper2 = videoQuickCommentAssem.inputHelper;
        if (commentInputHelper2 != null) {
            commentInputHelper2.prepare();
        }
        // Works on a copy of the emoji set, and a repeated emoji leaves the set unchanged. The
        // updated entry replaces the old one under the same key.
        Set emojis = ListUtils17.toMutableSet(quickCommentCacheItem.emojis);
        emojis.add(str);
        videoQuickCommentAssem.getQuickCommentCache().put(str2, QuickCommentCacheItem.copy(quickCommentCacheItem, false, false, emojis, 3));
        // The comment-panel route builds a context source around the current item and sends
        // through the service. Otherwise the helper sends, and nothing is sent when the helper is
        // null.
        if (CommentServiceProvider.get().usesCommentPanel()) {
            CommentContextSource commentContextSource = new CommentContextSource();
            Aweme commentInputAweme2 = videoQuickCommentAssem.getCommentInputAweme();
            String event_type = videoQuickCommentAssem.getEventType();
            String str4 = "";
            CommentCommonModel commentCommonModel = new CommentCommonModel(commentInputAweme2, null, event_type, null, str4, null, null, null, null, null, null, 0, null, false, false, true, false, 0, -1, -1, -1, false, false, false, false, false, false, false, null, null, 1, true, false, null, null, str4, false, false, str4, null, null, null, null, null, false, false, false, false, false, null, null, -1, null, null, null, str4, false, false, false, str4, null, null, Boolean.FALSE, 0, true, false, false, null, null, null, null, null);
            commentContextSource.setCommonModel(commentCommonModel);
            CommentServiceProvider.get().sendQuickComment(commentContextSource, LiveDataUtils3.findFragment(videoQuickCommentAssem.getHostLifecycleOwner()), str, AbilityRegistry.resolveAbility(videoQuickCommentAssem), null, null);
        } else {
            CommentInputHelper commentInputHelper3 = videoQuickCommentAssem.inputHelper;
            if (commentInputHelper3 != null) {
                commentInputHelper3.sendComment(3, str, "quick_panel", "", videoQuickCommentAssem.getMobParams());
            }
        }
        // The event carrying the item id and emoji is posted on the panel route, or when
        // animations are not downgraded. Only the downgraded helper route shows a toast instead.
        if (CommentServiceProvider.get().usesCommentPanel() || !AnimationDowngradeConfigHelper.isDowngraded()) {
            QuickCommentEvent quickCommentEvent = new QuickCommentEvent(1, null);
            quickCommentEvent.awemeId = str2;
            quickCommentEvent.emoji = str;
            EventBus2.post(quickCommentEvent);
            return;
        }
        ToastBuilder7 toastBuilder2 = new ToastBuilder7(videoQuickCommentAssem.getToastContext());
        toastBuilder2.setText(R.string.f8m);
        toastBuilder2.show();
    }

    public static final void onClick$1(ACListenerS55S0201000_24 listener, View view) {
        ((SelectableItemHolder) listener.owner).selectionListener.onItemSelected(listener.index);
        // The selection is reported first, then the checkbox is flipped from whatever state it is
        // in.
        CheckBoxView checkBox = ((CheckableItemHolder) listener.payload).checkBox;
        checkBox.setChecked(!checkBox.isChecked());
    }
}
