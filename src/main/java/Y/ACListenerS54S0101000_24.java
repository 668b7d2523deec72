/*
 * Handles clicks for two unrelated views, chosen by the kind passed at construction. Kind 0 takes
 * the text typed into a comment input assembly and submits it through the keyboard view model. It
 * then logs a post-comment event when the page has a video item, clears the field and restores its
 * hint. Kind 1 reports its index to a selectable holder's selection listener. The assembly field
 * holds a different type for each kind, so each handler casts it to the type its branch expects,
 * and a mismatched kind and object fail with a ClassCastException on click.
 */
package Y;

import X.AwemeSmallWindowHelper;
import X.CardTypeUtils;
import X.CollectionUtils2;
import X.CommentListInitData;
import X.EncodedText;
import X.MentionEditText;
import X.NowCommentMob;
import X.SelectableItemHolder;
import X.TextUtils6;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.now.NowPostInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData;
import com.ss.android.ugc.now.interaction.assem.NowFakeCommentInputAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public class ACListenerS54S0101000_24 implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 or 1 makes onClick do nothing.
     */
    public final int kind;
    /**
     * An input assembly for kind 0 and a selectable item holder for kind 1.
     */
    public Object assembly;

    public ACListenerS54S0101000_24(Object assembly, int index, int kind) {
        this.kind = kind;
        this.assembly = assembly;
        this.index = index;
    }

    /**
     * For kind 0 this is logged as the position of the comment post; for kind 1 it is the index
     * reported as selected.
     */
    public int index;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onClick$0((ACListenerS54S0101000_24) this, view);
                return;
            case 1:
                onClick$1((ACListenerS54S0101000_24) this, view);
                return;
            default:
                return;
        }
    }

    public static final void onClick$0(ACListenerS54S0101000_24 listener, View view) {
        MentionEditText editText = ((NowFakeCommentInputAssem) listener.assembly).getEditText();
        String mediaType = null;
        // The text is copied into a String here, so clearing the editable later does not change
        // what was submitted and logged.
        String text = TextUtils6.readMentionEditableText(editText,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YTV5n/OmDjrvAAoCjN3YtMHsVnRMY=",
                null)).toString();
        NowKeyboardVM keyboardVM = ((NowFakeCommentInputAssem) listener.assembly).getKeyboardVM();
        NowFakeCommentInputAssem assem = (NowFakeCommentInputAssem) listener.assembly;
        // Submission runs before and apart from logging, so it still happens when the page info or
        // its video item is null.
        keyboardVM.submitComment(assem.awemeId, text, assem.getEditText().getTextExtraStructList(),
                ((NowFakeCommentInputAssem) listener.assembly).replyComment);
        CommentListInitData pageInfo = ((NowFakeCommentInputAssem) listener.assembly).getPageInfo();
        // Logging needs both page info and its video item; without either, the comment is still
        // sent and the field still cleared.
        if (pageInfo != null) {
            Aweme aweme = pageInfo.aweme;
            if (aweme != null) {
                NowFakeCommentInputAssem owner = (NowFakeCommentInputAssem) listener.assembly;
                int index = listener.index;
                CommentListInitData pageInfo1 = owner.getPageInfo();
                NowFeedMobHierarchyData mobData;
                String enterFrom;
                if (pageInfo1 != null && (mobData = pageInfo1.mobHierarchyData) != null) {
                    enterFrom = mobData.getEnterFrom();
                } else {
                    enterFrom = null;
                }
                String aid = aweme.getAid();
                String authorUid = AwemeExtKt.getAuthorUid(aweme);
                User author = aweme.getAuthor();
                // Null, not a default number, when the item has no author.
                Integer followStatus = author != null ? Integer.valueOf(author.getFollowStatus()) : null;
                NowPostInfo nowPostInfo = aweme.nowPostInfo;
                if (nowPostInfo != null) {
                    mediaType = nowPostInfo.getNowMediaType();
                }
                Comment comment = owner.replyComment;
                // Read without a null check, relying on the page info tested above.
                String pageSource = owner.getPageInfo().pageSource;
                ArrayList<TextExtraStruct> textExtraStructList = owner.getEditText().getTextExtraStructList();
                ArrayList<String> mentionUserIds;
                // Collects the user id of each mention struct; a null list stays null rather than
                // becoming an empty list, so the log can tell the two cases apart.
                if (textExtraStructList != null) {
                    mentionUserIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(textExtraStructList, 10));
                    for (TextExtraStruct struct : textExtraStructList) {
                        mentionUserIds.add(struct.getUserId());
                    }
                } else {
                    mentionUserIds = null;
                }
                ArrayList<TextExtraStruct> textExtraStructList1 = owner.getEditText().getTextExtraStructList();
                // Mention count: null when there is no struct list, 0 when the list is empty.
                Integer size = textExtraStructList1 != null ? Integer.valueOf(textExtraStructList1.size()) : null;
                NowFeedMobHierarchyData mobData1 = owner.getPageInfo().mobHierarchyData;
                // Falls back to 0 when the page has no hierarchy data.
                int isBlueVUser = mobData1 != null ? mobData1.isBlueVUser() : 0;
                String cardType = CardTypeUtils.getInstance().getCardType(owner.getPageInfo().aweme);
                NowFeedMobHierarchyData mobData2 = owner.getPageInfo().mobHierarchyData;
                String enterPosition = mobData2 != null ? mobData2.getEnterPosition() : null;
                CommentListInitData pageInfo2 = owner.getPageInfo();
                NowFeedMobHierarchyData mobData3;
                Integer isNowClear;
                if (pageInfo2 != null && (mobData3 = pageInfo2.mobHierarchyData) != null) {
                    isNowClear = mobData3.isNowClear();
                } else {
                    isNowClear = null;
                }
                CommentListInitData pageInfo3 = owner.getPageInfo();
                Aweme aweme1;
                int windowMode;
                // Window mode defaults to 1 when the page info or its item is missing.
                if (pageInfo3 != null && (aweme1 = pageInfo3.aweme) != null) {
                    windowMode = AwemeSmallWindowHelper.getWindowMode(aweme1);
                } else {
                    windowMode = 1;
                }
                int windowState = AwemeSmallWindowHelper.getWindowState(owner.getPageInfo().aweme);
                CommentListInitData pageInfo4 = owner.getPageInfo();
                NowFeedMobHierarchyData mobData4;
                int isNewPage;
                // Each hierarchy field falls back to 0 or null on its own, so a missing hierarchy
                // object still logs the event with defaults.
                if (pageInfo4 != null && (mobData4 = pageInfo4.mobHierarchyData) != null) {
                    isNewPage = mobData4.isNewPage();
                } else {
                    isNewPage = 0;
                }
                CommentListInitData pageInfo5 = owner.getPageInfo();
                NowFeedMobHierarchyData mobData5;
                String previousPage;
                if (pageInfo5 != null && (mobData5 = pageInfo5.mobHierarchyData) != null) {
                    previousPage = mobData5.getPreviousPage();
                } else {
                    previousPage = null;
                }
                CommentListInitData pageInfo6 = owner.getPageInfo();
                NowFeedMobHierarchyData mobData6;
                String nowTabEnterMethod;
                if (pageInfo6 != null && (mobData6 = pageInfo6.mobHierarchyData) != null) {
                    nowTabEnterMethod = mobData6.getNowTabEnterMethod();
                } else {
                    nowTabEnterMethod = null;
                }
                // Arguments are positional and many share types, so reordering them here would log
                // values under the wrong fields without a compile error.
                NowCommentMob.logPostComment(enterFrom, aid, authorUid, followStatus, mediaType, comment, text,
                        pageSource, mentionUserIds, size, isBlueVUser, cardType, enterPosition, index, isNowClear,
                        windowMode, windowState, isNewPage, previousPage, nowTabEnterMethod, aweme);
            }
        }
        // Clears the field only after submission and logging have read its text and mention
        // structs.
        TextUtils6.readMentionEditableText(((NowFakeCommentInputAssem) listener.assembly).getEditText(),
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YTV5n/OmDjrvAAoCjN3YtMHsVnRMY=",
                null)).clear();
        TextView hintView = ((NowFakeCommentInputAssem) listener.assembly).getEditText();
        Context context = ((NowFakeCommentInputAssem) listener.assembly).getHostContext();
        // Passes a null hint when the assembly has no host context.
        hintView.setHint(context != null ? context.getString(R.string.lqg) : null);
    }

    /**
     * Forwards the stored index to the holder's selection listener and does nothing else.
     */
    public static final void onClick$1(ACListenerS54S0101000_24 listener, View view) {
        ((SelectableItemHolder) listener.assembly).selectionListener.onItemSelected(listener.index);
    }
}
