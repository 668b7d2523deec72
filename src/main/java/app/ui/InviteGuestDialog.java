/*
 * Builds all configuration for a live guest-invite selector once, in its constructor: a single
 * friends tab loaded from the suggested and extra user lists, multiple selection, a policy-style
 * bottom bar and a title. Users already in the passed selection are recorded twice, as toString
 * keys in the scope config and as id strings for the tab loader. The getters only return these
 * prebuilt objects, or null for extra params and the event handler, and no method here calls the
 * four stored callbacks.
 */
package app.ui;

import Y.AObjectS142S0000000_30;
import Y.AObjectS159S0000000_14;
import Y.AObjectS342S0100000_14;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.live.base.model.user.User;
import com.ss.android.ugc.aweme.im.saas.host.api.views.IMStyleViewBridgeApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InviteGuestDialog extends ChatSessionBase implements DialogInterface.OnDismissListener {
    public final Context context;
    public final String enterFrom;
    public final String enterMethod;
    public final String buttonText;
    public final String description;
    /**
     * Both user lists are kept as given and handed to the loader context in the constructor.
     */
    public final List<User> suggestedUserList;
    public final List<User> extraUserList;
    public final int inviteType;
    public final int inviteCount;
    public final LiveInviteGuestSelectedDataItem selectedData;
    public final Function1<LiveInviteGuestSelectedDataItem, Unit> onConfirm;
    public final Function1<String, Unit> onSearch;
    public final Function2<String, String, Unit> onInvite;
    public final Function1<Boolean, Unit> onToggle;
    public final ChatEntranceConfig entranceConfig;
    /**
     * This shares the same ScopeConfig instance as the scopeConfig field.
     */
    public final ContextHolder4<ScopeConfig> contextHolder;
    public final InviteOptions options;
    public final ShareActionItem actionItem;
    public final String templateKey;
    public final ScopeConfig scopeConfig;
    public final SingleSectionSelectorConfig sourceConfig;
    public final GroupSelectorModel selectorModel;
    public final SelectorViewFlags viewFlags;

    @Override
    public final ShareActionItem getPresenterConfig() {
        return actionItem;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final InviteOptions getInviteOptions() {
        return options;
    }

    @Override
    public final GroupSelectorModel getViewData() {
        return selectorModel;
    }

    @Override
    public final SelectorSource getRepository() {
        return sourceConfig;
    }

    @Override
    public final SelectorViewFlags getAnimHandler() {
        return viewFlags;
    }

    @Override
    public final ContextHolder4<ScopeConfig> getContextHolder() {
        return contextHolder;
    }

    @Override
    public final ChatEntranceConfig getStateHandler() {
        return entranceConfig;
    }

    /**
     * Both this and getEventHandler return null, so callers must handle a null value.
     */
    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final EventSink3 getEventHandler() {
        return null;
    }

    @Override
    public final String getTag() {
        return templateKey;
    }

    /**
     * Title and policy text are not stored in fields; they go only into the selector model and the
     * action item.
     */
    public InviteGuestDialog(
        Context context,
        String title,
        String enterFrom,
        String enterMethod,
        String policyText,
        String buttonText,
        String description,
        List suggestedUserList,
        List extraUserList,
        int inviteType,
        int inviteCount,
        LiveInviteGuestSelectedDataItem selectedData,
        AObjectS342S0100000_14 onConfirm,
        AObjectS142S0000000_30 onSearch,
        AObjectS159S0000000_14 onInvite,
        AObjectS342S0100000_14 onToggle
    ) {
        this.context = context;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.buttonText = buttonText;
        this.description = description;
        this.suggestedUserList = suggestedUserList;
        this.extraUserList = extraUserList;
        this.inviteType = inviteType;
        this.inviteCount = inviteCount;
        this.selectedData = selectedData;
        this.onConfirm = onConfirm;
        this.onSearch = onSearch;
        this.onInvite = onInvite;
        this.onToggle = onToggle;
        ListConfig3 listConfig = new ListConfig3();
        listConfig.showHeader = true;
        listConfig.selectedMode = 2;
        IMStyleViewBridgeApi.Companion.getClass();
        // The custom view comes from the style bridge when one is provided and stays null
        // otherwise.
        IMStyleViewBridgeApi bridgeApi = StyleViewBridgeProvider.getBridgeApi();
        listConfig.customView = bridgeApi != null ? bridgeApi.getCustomView() : null;
        // A LinkedHashSet keeps selection order and drops duplicate keys, and it stays empty when
        // there is no selection data or no user list.
        LinkedHashSet<String> selectedKeys = new LinkedHashSet<>();
        if (selectedData != null) {
            List<User> allSelectedUserInfos = selectedData.allSelectedUserInfos;
            if (allSelectedUserInfos != null) {
                for (User user : allSelectedUserInfos) {
                    selectedKeys.add(user.toString());
                }
            }
        }
        // The scope config pairs the list config with these keys and is reused below for the
        // context holder.
        this.scopeConfig = new ScopeConfig(listConfig, selectedKeys);
        this.templateKey = "live_invite_guest_template";
        // The entrance config uses creation position TOP, empty strings and every flag false.
        this.entranceConfig = new ChatEntranceConfig(false, null, null, null, CreationPosition.TOP, "", "", false, false, false, null, 1920);
        ArrayList<InviteGroupParams> tabs = new ArrayList<>();
        String string = this.context.getString(R.string.xgt);
        // The single tab uses the pre-live friends tab key and a localized title.
        ContentTabDataProtocolConfig tabConfig = new ContentTabDataProtocolConfig(string, TabKey.TAB_KEY_FRIENDS_FOR_PRE_LIVE.getValue());
        // Ids of the users already selected, handed to the friends tab loader
        LinkedHashSet<String> selectedUserIds = new LinkedHashSet<>();
        LiveInviteGuestSelectedDataItem selected = this.selectedData;
        if (selected != null) {
            List<User> selectedUsers = selected.allSelectedUserInfos;
            if (selectedUsers != null) {
                // Unlike the scope keys, these use each user's numeric id as a string, so id 42
                // becomes "42".
                for (User user : selectedUsers) {
                    selectedUserIds.add(String.valueOf(user.getId()));
                }
            }
        }
        // The loader context fills the base-config slot of the tab params, with an explicit empty
        // header list.
        LoaderContext loaderContext = new LoaderContext(
            this.suggestedUserList,
            this.extraUserList,
            this.enterFrom,
            this.enterMethod,
            ContactSelectorUtils.buildListConfig(),
            selectedUserIds);
        tabs.add(new InviteGroupParams(tabConfig, loaderContext, EmptyList2.INSTANCE));
        // Only one tab is added, so the single-section selector holds just this friends tab.
        this.sourceConfig = new SingleSectionSelectorConfig(tabs);
        this.contextHolder = new ContextHolder4<>(new InvitePermissions(false, false), this.scopeConfig);
        // Multiple selection with Integer.MAX_VALUE as the limit means this config sets no
        // practical cap on how many guests are picked.
        this.options = new InviteOptions(SelectionMode2.MULTIPLE, Integer.MAX_VALUE, false, true);
        // Both buttons carry the same button text; they differ in style and in the fourth flag,
        // which is true for the main button and false for the secondary one.
        this.actionItem = new ShareActionItem(ButtonLayout.POLICY, false, true, policyText, new ButtonState5(ButtonStyle7.MAIN, false, this.buttonText, true, false), new ButtonState5(ButtonStyle7.SECONDARY, false, this.buttonText, false, false));
        // The title heads the selector model, with a single anchor at the END position.
        this.selectorModel = new GroupSelectorModel(title, false, Collections.singleton(AnchorPosition2.END), false);
        this.viewFlags = new SelectorViewFlags(false, false, null);
    }

    /**
     * Dismissal is ignored, and no callback fires from here.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
