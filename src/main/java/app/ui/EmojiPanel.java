/*
 * Emoji grid view for the input panel. setDataChannel takes the room's emoji name lists, initPanel
 * builds the adapter, the grid and the item list for the scene, and refreshEmojiList writes an
 * optional recent section plus the full list into the adapter. Clicks come back through bind,
 * which forwards the item to the select listener and logs it. initPanel should follow
 * setDataChannel to use the room lists, and refreshEmojiList needs the adapter that initPanel
 * creates.
 */
package app.ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.LiveCommentPanelCustomSysEmojiSetting;
import com.bytedance.android.livesdk.chatroom.ui.SSGridLayoutManager;
import com.bytedance.android.livesdk.comment.emoji.LiveCommentEmojiSwitchSettingSetting;
import com.bytedance.android.livesdk.comment.emoji.LiveCommentPanelEmojiListSetting;
import com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentDrawableEmojiSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class EmojiPanel extends ConstraintLayout implements ItemBinder {
    public EmojiAdapter adapter;
    public EmojiSelectListener emojiSelectListener;
    /**
     * Column count of the grid, cap on shown recent emojis and span of title rows; initPanel sets
     * it to 7 or 12.
     */
    public int recentLimit;
    public DataChannel dataChannel;
    /**
     * Emoji names; setDataChannel replaces both lists with the room's when a room is present.
     */
    public List<String> allEmojiList = new ArrayList();
    public List<String> emojiList = new ArrayList();
    public final InputScene panelType;
    public final LifecycleOwner owner;

    public void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        // Without a room the earlier lists stay, empty by default.
        Room room = (Room) dataChannel.get(RoomChannel.class);
        if (room != null) {
            this.allEmojiList = room.allEmojiList;
            this.emojiList = room.emojiList;
        }
    }

    public void setOnEmojiSelectListener(EmojiSelectListener emojiSelectListener) {
        this.emojiSelectListener = emojiSelectListener;
    }

    private List<EmojiItem> getCustomSysEmojiList() {
        String[] value = LiveCommentPanelCustomSysEmojiSetting.INSTANCE.getValue();
        EmojiLayoutHelper instance = EmojiLayoutHelper.getInstance();
        List asList = Arrays.asList(value);
        instance.getClass();
        // The flag is false here, as for the full list, while initPanel passes true for the room's
        // recent list.
        return EmojiLayoutHelper.buildEmojiList(asList, false);
    }

    private int getLayoutResource() {
        return R.layout.hpt;
    }

    @Override
    public final void bind(EmojiItem emojiItem) {
        // Null items and a missing listener are ignored, so nothing is logged either.
        if (!(emojiItem == null || this.emojiSelectListener == null)) {
            this.emojiSelectListener.onEmojiSelected(emojiItem);
            onEmojiSendEvent(emojiItem.recentlyUsed ? "under_operation_button" : "emoji_panel",
                    emojiItem.previewEmoji, emojiItem instanceof BitmapEmojiItem);
        }
    }

    private void onEmojiSendEvent(String str, String str2, boolean z) {
        EventBuilder createEvent = EventFactory.createEvent("livesdk_emoji_click");
        createEvent.setDataChannelLogs(this.dataChannel);
        createEvent.putValue(str, "position");
        createEvent.putValue(str2, "emoji");
        // The image-emoji flag is logged as 1 or 0.
        createEvent.putValue(z ? 1 : 0, "with_beans_emoji");
        createEvent.send();
    }

    public EmojiPanel(Context context, LifecycleOwner lifecycleOwner, InputScene inputScene) {
        super(context);
        this.panelType = inputScene;
        this.owner = lifecycleOwner;
        // Inflates the panel layout into this view; initPanel later finds the grid inside it.
        ViewUtils.inflate(getLayoutResource(), ViewUtils.createInflater(context), this);
    }

    /**
     * Builds the shown list as an optional recent section followed by all of list. Recent entries
     * whose previewEmoji also appears in list are kept in recent order, capped at recentLimit and
     * framed by two title rows. E.g. 50 emojis, 9 matching recent and a limit of 7 give title, 7
     * recent, title, 50 emojis: 60 rows. When ListUtils reports list empty, the adapter is not
     * touched.
     */
    public final void refreshEmojiList(List<EmojiItem> list, List<EmojiItem> list2) {
        ArrayList arrayList = new ArrayList();
        if (!ListUtils.isEmpty(list)) {
            ArrayList arrayList2 = new ArrayList();
            HashSet hashSet = new HashSet();
            for (EmojiItem emojiItem : list) {
                // A set of preview strings gives a constant-time membership check per recent
                // entry.
                hashSet.add(emojiItem.previewEmoji);
            }
            if (!ListUtils.isEmpty(list2)) {
                for (EmojiItem emojiItem2 : list2) {
                    if (hashSet.contains(emojiItem2.previewEmoji)) {
                        arrayList2.add(emojiItem2);
                    }
                }
            }
            if (!ListUtils.isEmpty(arrayList2)) {
                arrayList.add(new TitleEmojiItem(ResourceUtils.getStringResource(R.string.v1_)));
                int size = arrayList2.size();
                int i = this.recentLimit;
                // The cap equals the column count, so the recent section fills at most one grid
                // row.
                if (size > i) {
                    arrayList.addAll(arrayList2.subList(0, i));
                } else {
                    arrayList.addAll(arrayList2);
                }
                arrayList.add(new TitleEmojiItem(ResourceUtils.getStringResource(R.string.v19)));
            }
            arrayList.addAll(list);
            EmojiAdapter emojiAdapter = this.adapter;
            emojiAdapter.items.clear();
            if (!arrayList.isEmpty()) {
                emojiAdapter.items.addAll(arrayList);
            }
            // Full refresh, since ids are plain positions.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * z true gives 7 columns, false gives 12; the same number caps recent items and sets the title
     * span.
     */
    public final void initPanel(boolean z) {
        if (z) {
            this.recentLimit = 7;
        } else {
            this.recentLimit = 12;
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.m9j);
        this.adapter = new EmojiAdapter(getContext(), this.owner);
        this.adapter.panel = this;
        recyclerView.setAdapter(this.adapter);
        GridLayoutManager sSGridLayoutManager = new SSGridLayoutManager(this.recentLimit, 1, getContext());
        // The span lookup reads this panel's adapter and recentLimit, both set above before the
        // manager is installed.
        sSGridLayoutManager.LLILZIL = new EmojiSpanSizeLookup(this);
        recyclerView.setLayoutManager(sSGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 36 off-screen item views cached.
        recyclerView.setItemViewCacheSize(36);
        EmojiLayoutHelper.getInstance().cache.getClass();
        // Host emojis are the whole list outside the comment scene and the tail of the list on the
        // merger path.
        List<EmojiItem> hostEmojis = ServiceManager.getService(IHostResource.class).getHostEmojiList();
        if (this.panelType == InputScene.COMMENT) {
            List<EmojiItem> customSysEmojiList = getCustomSysEmojiList();
            EmojiLayoutHelper instance = EmojiLayoutHelper.getInstance();
            List<String> list = this.emojiList;
            instance.getClass();
            // The room's emojiList becomes the recent list; refreshEmojiList shows only entries
            // that are also in the full list.
            List<EmojiItem> arrayList = new ArrayList(EmojiLayoutHelper.buildEmojiList(list, true));
            if (LiveCommentEmojiSwitchSettingSetting.INSTANCE.getValue()) {
                EmojiLayoutHelper instance2 = EmojiLayoutHelper.getInstance();
                List<String> list2 = this.allEmojiList;
                instance2.getClass();
                List asList;
                // With no full list from the room, the emoji list setting supplies the names.
                if (ListUtils.isEmpty(list2)) {
                    asList = Arrays.asList(LiveCommentPanelEmojiListSetting.INSTANCE.getValue());
                } else {
                    asList = list2;
                }
                List buildEmojiList = EmojiLayoutHelper.buildEmojiList(asList, false);
                if (!customSysEmojiList.isEmpty()) {
                    // i ends as the index of the last BitmapEmojiItem, or 0 when there is none.
                    int i = 0;
                    for (int i2 = 0; i2 < ((ArrayList) buildEmojiList).size(); i2++) {
                        if (ListProtector.get(buildEmojiList, i2) instanceof BitmapEmojiItem) {
                            i = i2;
                        }
                    }
                    // Custom system emojis go right after the last bitmap emoji
                    ((ArrayList) buildEmojiList).addAll(i > 0 ? i + 1 : i, customSysEmojiList);
                }
                refreshEmojiList(buildEmojiList, arrayList);
                return;
            }
            // Without the switch, the full list is online emojis, then custom, then host emojis,
            // joined by EmojiListMerger.
            LifecycleOwner lifecycleOwner = this.owner;
            getResources();
            EmojiListMerger merger = new EmojiListMerger(this, customSysEmojiList, hostEmojis, arrayList);
            EmojiLayoutHelper helper = EmojiResourceHolder.helper;
            // With drawable emojis disabled, the merge runs at once with no online emojis.
            if (!LiveCommentDrawableEmojiSetting.INSTANCE.getValue()) {
                merger.apply(EmptyCollection.INSTANCE);
                return;
            }
            OnlineDrawableEmojiResourceManager resourceManager = EmojiResourceHolder.helper.cache.resourceManager;
            resourceManager.getClass();
            // Otherwise LoadOnlineEmojisTask runs with the merger and resource manager in the
            // owner's lifecycle scope, which is cancelled when the owner is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null,
                    new LoadOnlineEmojisTask(merger, resourceManager, null), 3);
            return;
        }
        // Outside the comment scene only host emojis are shown, with no recent section.
        refreshEmojiList(hostEmojis, new ArrayList());
    }
}
