/*
 * Wraps a MessageAbility and merges messages from a MessageDataSource into the list it returns.
 * Listener, refresh and cursor calls go to both the model and the data source, while the other
 * calls only delegate. getMessageList copies the inner list and collects uuids from fake,
 * data-source and eligible messages. It then passes each data-source message to
 * AnchorMessageInserter, which places it in that copy. It also keeps a report timestamp and, when
 * inline refresh is on, gives a StreakInlineMsgModel source a callback to this model's refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.FakeMessageConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;

import java.util.ArrayList;
import java.util.List;

@Annotation2
public final class FakeMessageInsertModel implements MessageAbility {
    public static final DelegatedProperty<Object>[] $$delegatedProperties;
    /**
     * Created lazily with double-checked locking in getMessageList; volatile makes the stored
     * value visible to other threads.
     */
    public volatile ValueDelegate fakeMsgModelUtil$delegate;
    /**
     * Zero until the first getMessageList call, then the start of the current report window in
     * epoch milliseconds.
     */
    public long lastReportTime;
    public final MessageAbility model;
    public final MessageDataSource msgDataSource;
    public final ConversationManager store;

    static {
        DelegatedProperty[] propertyArr = new DelegatedProperty[1];
        propertyArr[0] = new PropertyAccessorRef(FakeMessageInsertModel.class, "fakeMsgModelUtil", "getFakeMsgModelUtil()Lcom/ss/android/ugc/aweme/im/sdk/chat/data/datasource/utils/FakeMsgModelUtil;", 0);
        $$delegatedProperties = propertyArr;
    }

    public FakeMessageInsertModel(MessageAbility model, MessageDataSource msgDataSource) {
        this.model = model;
        this.msgDataSource = msgDataSource;
        // The store is looked up once here and passed to every AnchorMessageInserter call.
        this.store = ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM);
    }

    @Override // app.ui.MessageAbility
    public void addListener(FeedRenderer feedRenderer) {
        this.model.addListener(feedRenderer);
        // removeListener does not unbind the renderer from the data source; only clearListeners
        // releases the source.
        this.msgDataSource.bindListener(feedRenderer);
    }

    @Override // app.ui.MessageAbility
    public void clearListeners() {
        this.model.clearListeners();
        this.msgDataSource.release();
    }

    @Override // app.ui.MessageAbility
    public Object load(LoadRequest loadRequest) {
        return this.model.load(loadRequest);
    }

    @Override // app.ui.MessageAbility
    public Object fetchMessages(SuspendContinuation<? super List<? extends Message2>> continuation) {
        return this.model.fetchMessages(continuation);
    }

    @Override // app.ui.MessageAbility
    public void clearCache() {
        this.model.clearCache();
    }

    @Override // app.ui.MessageAbility
    public List<Message2> getMessageList() {
        List<Message2> messageList = this.model.getMessageList();
        ArrayList<Message2> arrayList = new ArrayList<>(messageList);
        boolean z = false;
        // Restart the report window once the configured interval has passed.
        if (this.lastReportTime == 0) {
            // The first call backdates the window by one interval. Example: with interval 60000, a
            // first call at 1000000 sets 940000. A call at 1000005 then sees 60005 > 60000, so z
            // is true and lastReportTime becomes 1000005.
            this.lastReportTime = System.currentTimeMillis() - FakeMessageConfig.config.getValue().reportInsertPerfInterval;
        } else if (System.currentTimeMillis() - this.lastReportTime > FakeMessageConfig.config.getValue().reportInsertPerfInterval) {
            z = true;
        }
        if (z) {
            this.lastReportTime = System.currentTimeMillis();
        }
        // The refresh callback is reassigned on every call while the flag is on, and only when the
        // data source is a StreakInlineMsgModel.
        boolean z2 = ChatNoticeConfig.inlineRefreshEnabled;
        MessageDataSource messageDataSource = this.msgDataSource;
        if (z2) {
            StreakInlineMsgModel streakInlineMsgModel = null;
            if (messageDataSource instanceof StreakInlineMsgModel) {
                streakInlineMsgModel = (StreakInlineMsgModel) messageDataSource;
            }
            if (streakInlineMsgModel != null) {
                streakInlineMsgModel.refreshAction = new RefreshAction2(this);
            }
        }
        // With no data-source messages, the copy of the inner list is returned without insertions.
        List<Message2> messages = this.msgDataSource.getMessages();
        if (!messages.isEmpty()) {
            // Uuids of the data-source messages; collectionSizeOrDefault only sets the initial
            // capacity.
            List<String> arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(messages, 10));
            for (Message2 message : messages) {
                arrayList2.add(message.getUuid());
            }
            List<Message2> arrayList3 = new ArrayList<>();
            // Fake messages are picked from the copy while it still matches the inner list, before
            // any insertion.
            for (Message2 obj : arrayList) {
                if (obj instanceof FakeMessage) {
                    arrayList3.add(obj);
                }
            }
            List<String> arrayList4 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList3, 10));
            for (Message2 message : arrayList3) {
                arrayList4.add(message.getUuid());
            }
            List<String> mergedUuids = ListUtils10.plus(arrayList4, arrayList2);
            List<Message2> arrayList5 = new ArrayList<>();
            // Eligibility is also tested on the unchanged copy, so inserted messages are never
            // counted here.
            for (Message2 message2 : arrayList) {
                if (MessageEligibility.isEligible(message2)) {
                    arrayList5.add(message2);
                }
            }
            List<String> arrayList6 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList5, 10));
            for (Message2 message : arrayList5) {
                arrayList6.add(message.getUuid());
            }
            List<String> allUuids = ListUtils10.plus(arrayList6, mergedUuids);
            // Every data-source message is inserted into the same copy, so later insertions see
            // earlier ones; allUuids is built once before the loop and not rebuilt between
            // insertions.
            for (Message2 message2Var : messages) {
                // The outer null test avoids locking on later passes; the inner test stops two
                // threads from both creating the delegate.
                if (this.fakeMsgModelUtil$delegate == null) {
                    synchronized (this) {
                        if (this.fakeMsgModelUtil$delegate == null) {
                            this.fakeMsgModelUtil$delegate = (ValueDelegate) DelegateFactory.create();
                        }
                    }
                }
                AnchorMessageInserter.insertAnchorMessage(arrayList, message2Var, allUuids, this.store);
            }
        }
        // A new list is built on each call, so callers may change it without touching the inner
        // model's list.
        return arrayList;
    }

    @Override // app.ui.MessageAbility
    public int getPendingCount() {
        return this.model.getPendingCount();
    }

    @Override // app.ui.MessageAbility
    public boolean hasMore() {
        return this.model.hasMore();
    }

    @Override // app.ui.MessageAbility
    public void refresh() {
        this.model.refresh();
        // The data source is refreshed after the model, both here and in setCursor.
        this.msgDataSource.refresh();
    }

    @Override // app.ui.MessageAbility
    public void removeListener(FeedRenderer feedRenderer) {
        this.model.removeListener(feedRenderer);
    }

    @Override // app.ui.MessageAbility
    public void resume() {
        this.model.resume();
    }

    @Override // app.ui.MessageAbility
    public void pause() {
        this.model.pause();
    }

    @Override // app.ui.MessageAbility
    public void stop() {
        this.model.stop();
    }

    @Override // app.ui.MessageAbility
    public Message2 getLastMessage() {
        return this.model.getLastMessage();
    }

    @Override // app.ui.MessageAbility
    public Message2 getFirstMessage() {
        return this.model.getFirstMessage();
    }

    @Override // app.ui.MessageAbility
    public void setCursor(long j) {
        this.model.setCursor(j);
        this.msgDataSource.refresh();
    }

    @Override // app.ui.MessageAbility
    public void setPageSize(int i) {
        this.model.setPageSize(i);
    }

    @Override // app.ui.MessageAbility
    public boolean isRemoteSource() {
        return this.model.isRemoteSource();
    }

    @Override // app.ui.MessageAbility
    public String getConversationId() {
        return this.model.getConversationId();
    }

    @Override // app.ui.MessageAbility
    public boolean isInitialized() {
        return this.model.isInitialized();
    }
}
