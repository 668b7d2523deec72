package app.ui

import android.widget.RelativeLayout
import app.listeners.PairCaptureClickListener
import app.ui.click2.ChatActionClickListener
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS104S0400000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class InboxPageHelper {
    var entranceIconRes: Int? = null;

    var hasCreateEntrance: Boolean = false;

    var hostActivity: HostActivity? = null;

    public fun adjustCreateChatOrSearchEntranceViewIfNeed(createGroupEntry: TuxIconView?, addFriendEntry: TuxIconView?, moreEntry: TuxIconView?, setOuterLayoutBg: Boolean, shouldUpdateContentBg: Boolean) {
        Logger3.info("InboxPageHelper", "adjustCreateChatOrSearchEntranceViewIfNeed");
        if ((ServiceLocator31.getAccountService() as AccountUserServiceImpl).isLogin()) {
            if (addFriendEntry != null) {
                ViewVisibility4.setVisibility(0, addFriendEntry);
                ViewUtils5.setClickListener(addFriendEntry, PairCaptureClickListener(addFriendEntry, this, 25));
            };
        } else if (addFriendEntry != null) {
            ViewHider.hide(addFriendEntry);
        };
        val modeManager = InboxModeManager;
        if (modeManager.getInboxType() == InboxType.PERSONAL_INBOX && BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getSettingsService().isEnabled() == false) {
            if (moreEntry != null) {
                ViewUtils5.setVisibility(moreEntry, 8);
            };
        } else if (moreEntry != null) {
            if ((setOuterLayoutBg && this.entranceIconRes == null && modeManager.getInboxType() == InboxType.BUSINESS_INBOX)) {
                ServiceManager.get().getService(ICommercePromoteService::class.java).requestPromoteData(PromoteEntrance.USER_ANALYTICS, "", AwS104S0400000_14(this, createGroupEntry, addFriendEntry, moreEntry, 4), AFwS240S0000000_14.`get$arr$`(66));
            };
            if (shouldUpdateContentBg) {
                CoroutineScope(Dispatchers.IO).launch {
                    AdjustEntranceViewCoroutine(this@InboxPageHelper, createGroupEntry, addFriendEntry, moreEntry).invoke();
                };
            };
            val optionsRef = ValueBox<List<InboxEntryProvider>>();
            optionsRef.element = ArrayList();
            val listOf = listOf<InboxEntryProvider>(
                InboxMultiSelectMenuItem(AwS541S0100000_14(optionsRef, 1143)),
                DmSettingsOptionItem(),
                BusinessInsightsOptionItem(),
                SocialOptionItem(),
                ChatIntroOption(),
                FollowToDmOption(),
                MessagingToolOptionItem(),
                FaqOptionItem(),
                PromoteOption(AwS541S0100000_14(this, 1144)),
                InboxPresenter(AwS541S0100000_14(optionsRef, 1145)),
                AiAssistantOption()
            );
            val arrayList = ArrayList<InboxEntryProvider>();
            for (element2 in listOf) {
                if (element2.isEnabled())
                    arrayList.add(element2);
            }
            optionsRef.element = arrayList;
            if (arrayList.isEmpty()) {
                ViewUtils5.setVisibility(moreEntry, 8);
                return;
            };
            ViewUtils5.setVisibility(moreEntry, 0);
            // A single option shows its own icon instead of the overflow icon
            var singleOrNull: Int? = null;
            if (optionsRef.element.size == 1) {
                singleOrNull = (ListProtector.get(optionsRef.element, 0) as InboxEntryProvider).getBadgeCount();
            };
            moreEntry.setIconRes(singleOrNull ?: R.raw.icon_ellipsis_horizontal);
            ViewUtils5.setDebouncedClick(ChatActionClickListener(optionsRef, moreEntry, this, 0), moreEntry);
            val arrayList2 = ArrayList<MessagingToolType>();
            for (element in optionsRef.element) {
                if (element is BusinessInsightsOptionItem) {
                    arrayList2.add(MessagingToolType.BUSINESS_INSIGHTS);
                    break;
                };
            }
            for (element3 in optionsRef.element) {
                if (element3 is ChatIntroOption) {
                    arrayList2.add(MessagingToolType.CHAT_INTRO);
                    break;
                };
            }
            ImConfig.getApi().getGuideHelper().showGuideBubbleForMessagingTool(moreEntry.getContext(), moreEntry, arrayList2);
        };
        if (addFriendEntry != null && addFriendEntry.getVisibility() == 0 || moreEntry != null && moreEntry.getVisibility() == 0) {
            if (createGroupEntry != null) {
                val createGroupEntry2 = createGroupEntry.getLayoutParams() as RelativeLayout.LayoutParams;
                createGroupEntry2.removeRule(21);
                createGroupEntry2.addRule(20, -1);
                ViewUtils5.updateLayoutParams(createGroupEntry, createGroupEntry2);
            };
        } else if (createGroupEntry != null) {
            val layoutParams = createGroupEntry.getLayoutParams() as RelativeLayout.LayoutParams;
            layoutParams.removeRule(20);
            layoutParams.addRule(21, -1);
            ViewUtils5.updateLayoutParams(createGroupEntry, layoutParams);
        };
    }

    public companion object {
        private var clickEventName: String = "click_button_icon";

        private var sCreateEntranceEnabled: Boolean = false;

        public fun getClickEventName(): String {
            return clickEventName;
        }

        public fun getSCreateEntranceEnabled(): Boolean {
            return sCreateEntranceEnabled;
        }

        public fun setClickEventName(value: String) {
            Companion.clickEventName = value;
        }

        public fun setSCreateEntranceEnabled(enabled: Boolean) {
            Companion.sCreateEntranceEnabled = enabled;
        }
    };
}
