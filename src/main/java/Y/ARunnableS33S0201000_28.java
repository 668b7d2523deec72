/*
 * Packs two objects, an int and a case code into one Runnable, so five deferred scrolling,
 * messaging, upload and cover tasks can share a class. $t picks the branch, l0 and l1 are cast to
 * the types that branch needs, and i2 is its integer argument. Each of the five branches opens a
 * TraceSection with a fixed label, runs its body in a try that rethrows only exceptions
 * ExceptionFilter does not treat as ignorable, then closes the section.
 */
package Y;

import X.TraceSection;
import X.ExceptionFilter;
import X.ConversationInfoTask;
import X.ConversationInfoHandler2;
import X.Conversation3;
import X.ConversationInfoRequestBuilder;
import X.UploadProgressListener2;
import X.BaseUploadTask;
import X.RequestBodyBuilder;
import X.ExtractFramesFragment;
import X.CoverGenerator;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.im.core.proto.GetConversationInfoListV2RequestBody;
import com.bytedance.im.core.proto.GetConversationInfoV2RequestBody;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.RequestBody;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinUnreadIndicatorAssem;
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class ARunnableS33S0201000_28 implements Runnable {
    /**
     * Fixed at construction and chooses the case in run; values outside 0 to 4 do nothing.
     */
    public final int $t;
    public int i2;
    public Object l0;
    public Object l1;

    /**
     * Parameters arrive as first object, integer, second object, then case code, so l0 comes from
     * the first argument and l1 from the third.
     */
    public ARunnableS33S0201000_28(Object obj, int i, Object obj2, int classId) {
        this.$t = classId;
        this.l0 = obj;
        this.i2 = i;
        this.l1 = obj2;
    }

    // Runs the lambda body selected by $t; ignorable exceptions are swallowed.
    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                TraceSection.begin("BulletinUnreadIndicatorAssem@2ee0.smoothScrollToPosition$1$1");
                // The scroller's target position is set before the same scroller is handed to the
                // layout manager in l1, so the scroll starts toward i2 and not toward whatever
                // target it held before.
                try {
                    ((BulletinUnreadIndicatorAssem) this.l0).getSmoothScroller().targetPosition = this.i2;
                    ((LinearLayoutManager) this.l1).startSmoothScroll(((BulletinUnreadIndicatorAssem) this.l0).getSmoothScroller());
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceSection.end("BulletinUnreadIndicatorAssem@2ee0.smoothScrollToPosition$1$1");
                return;
            case 1:
                TraceSection.begin("ViewPagerBottomSheetBehavior@6d00.setState$2");
                // Here l1 is the behavior and l0 the view being settled, with i2 passed to
                // startSettlingAnimation.
                try {
                    ((ViewPagerBottomSheetBehavior) this.l1).startSettlingAnimation((View) this.l0, this.i2);
                } catch (Throwable e2) {
                    if (!ExceptionFilter.isIgnorable(e2)) {
                        throw e2;
                    }
                }
                TraceSection.end("ViewPagerBottomSheetBehavior@6d00.setState$2");
                return;
            case 2:
                TraceSection.begin("GetConversationInfoListHandler@1df6.getInner$1");
                try {
                    ((ConversationInfoTask) this.l1).pendingConversations = new ArrayList<>();
                    for (MessageBody messageBody : (Collection<MessageBody>) ((Map) this.l0).values()) {
                        Conversation3 conversation = ConversationInfoHandler2.buildConversation(((ConversationInfoTask) this.l1).conversations, this.i2, messageBody);
                        if (conversation != null) {
                            ((ConversationInfoTask) this.l1).pendingConversations.add(conversation);
                        }
                    }
                    ArrayList<GetConversationInfoV2RequestBody> requestBodies = new ArrayList<>();
                    // The second pass builds a request entry for every map value, including those
                    // skipped above, copying id, short id and type. A map of three bodies where
                    // one yields null gives two pending conversations but three request entries.
                    for (MessageBody messageBody : (Collection<MessageBody>) ((Map) this.l0).values()) {
                        ConversationInfoRequestBuilder requestBuilder = new ConversationInfoRequestBuilder();
                        requestBuilder.conversationId = messageBody.conversation_id;
                        requestBuilder.conversationShortId = messageBody.conversation_short_id;
                        requestBuilder.conversationType = messageBody.conversation_type;
                        requestBodies.add(requestBuilder.build());
                    }
                    // All entries go into one list request body, sent with i2, a null third
                    // argument and the original map from l0.
                    RequestBodyBuilder bodyBuilder = new RequestBodyBuilder();
                    bodyBuilder.conversationInfoList = new GetConversationInfoListV2RequestBody(requestBodies);
                    RequestBody requestBody = bodyBuilder.build();
                    ((ConversationInfoTask) this.l1).sendWithBody(this.i2, requestBody, null, (Map) this.l0);
                } catch (Throwable e3) {
                    if (!ExceptionFilter.isIgnorable(e3)) {
                        throw e3;
                    }
                }
                TraceSection.end("GetConversationInfoListHandler@1df6.getInner$1");
                return;
            case 3:
                TraceSection.begin("BaseUploadTask@e3e1.onTaskFailed$1");
                try {
                    UploadProgressListener2 listener = ((BaseUploadTask) this.l0).listener;
                    // Without a listener the failure is dropped; otherwise l1 must be an
                    // Exception, passed to onFailed along with i2.
                    if (listener != null) {
                        listener.onFailed(this.i2, (Exception) this.l1);
                    }
                } catch (Throwable e4) {
                    if (!ExceptionFilter.isIgnorable(e4)) {
                        throw e4;
                    }
                }
                TraceSection.end("BaseUploadTask@e3e1.onTaskFailed$1");
                return;
            case 4:
                TraceSection.begin("AiChatExtractFramesScene@6e18.initCoverView$1$1");
                // The fragment in l0 binds its cover view using the generator in l1 and i2.
                try {
                    ((ExtractFramesFragment) this.l0).bindCoverView((CoverGenerator) this.l1, this.i2);
                } catch (Throwable e5) {
                    if (!ExceptionFilter.isIgnorable(e5)) {
                        throw e5;
                    }
                }
                TraceSection.end("AiChatExtractFramesScene@6e18.initCoverView$1$1");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the case code to Object's default string, so case 2 prints as 2_ followed by
        // the class name and hash.
        return this.$t + "_" + super.toString();
    }
}
