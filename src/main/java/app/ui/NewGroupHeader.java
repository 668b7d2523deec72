/*
 * Provides the new-group row of the contact selector and, on click, replaces the current selector
 * with a new one set up to create a group chat. Showing the row and clicking it both report an
 * entry to GroupEntryHelper. The follow-up selector gets a list of header configs that includes a
 * QR group header only when QrGroupSetting is enabled.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class NewGroupHeader extends GroupHeaderController {
    @Override // app.ui.GroupHeaderController
    public final HeaderItem createHeaderItem(Context context) {
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_two_person_large_fill;
        Integer iconSize = 24;
        iconBuilder.width = NumberUtils.roundToInt(UnitUtils.dpToPx(iconSize));
        iconBuilder.height = NumberUtils.roundToInt(UnitUtils.dpToPx(iconSize));
        iconBuilder.tintColorAttr = R.attr.a0t;
        TuxIconDrawable tuxIconDrawable = iconBuilder.build(context);
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        Integer backgroundSize = 48;
        backgroundBuilder.width = NumberUtils.roundToInt(UnitUtils.dpToPx(backgroundSize));
        backgroundBuilder.height = NumberUtils.roundToInt(UnitUtils.dpToPx(backgroundSize));
        backgroundBuilder.colorAttr = R.attr.zc;
        // A 24dp radius on a 48dp square makes the background circular.
        backgroundBuilder.cornerRadius = UnitUtils.dpToPx(iconSize);
        LayerDrawable layerDrawable = ViewPaddingUtils.createLayerDrawable(tuxIconDrawable, backgroundBuilder.build(context));
        IconDrawableBuilder arrowBuilder = new IconDrawableBuilder();
        arrowBuilder.iconRes = R.raw.icon_chevron_right_offset_ltr;
        arrowBuilder.tintColorAttr = R.attr.a0u;
        TuxIconDrawable arrowDrawable = arrowBuilder.build(context);
        String string = context.getString(R.string.gua);
        return new HeaderItem("id_new_group", layerDrawable, string, null, arrowDrawable, this.headerConfig.getDefaultVisible(), this.headerConfig.getDefaultEnable());
    }

    @Override // app.ui.GroupHeaderController
    public final void onShow() {
        // Records an entry each time the row is shown, separately from the record made on click.
        GroupEntryHelper.INSTANCE.onNewGroupEntry();
    }

    public NewGroupHeader(ChatContext chatContext, NewGroupHeaderConfig config) {
        super(chatContext, config);
    }

    @Override // app.ui.GroupHeaderController
    public final void onClick() {
        super.onClick();
        // The entry record and the click event come before any null checks, so both are sent even
        // when no activity is found.
        GroupEntryHelper.INSTANCE.onNewGroupEntry();
        EventTracker.onEvent("click_create_new_group_chat", MapUtilsKt.emptyMap());
        ContactSelectorContract contactSelector = this.cacheHolder.contactSelector;
        if (contactSelector != null) {
            Fragment fragment = contactSelector.getFragment();
            if (fragment != null) {
                FragmentActivity activity = fragment.getActivity();
                // The activity is resolved before the close, so the launch below still has a host
                // after the current selector is dismissed.
                if (activity != null) {
                    // cacheHolder.contactSelector is read again for the close instead of reusing
                    // the earlier reference.
                    ContactSelectorContract selector = this.cacheHolder.contactSelector;
                    if (selector != null) {
                        selector.close(SuccessSheetState.INSTANCE, null);
                    }
                    // This is the header list handed to the next selector; it stays empty when the
                    // QR setting is off.
                    ArrayList arrayList = new ArrayList();
                    if (QrGroupSetting.isEnabled()) {
                        arrayList.add(new CreateQRGroupHeaderConfig(null, null, DynamicBehavior.VISIBILITY, DynamicCondition.SELECTED_LIST_NOT_EMPTY, 63));
                    }
                    String conversationId = getParams().getSessionInfo().getConversationId();
                    CreateChatAnalyticsListener listener = new CreateChatAnalyticsListener();
                    // The conversation id here comes from getParams().getSessionInfo(), and the
                    // analytics listener, the header list and the new_group string travel inside
                    // the template config.
                    ContactSelectorLauncher.launch("im", "select_user_panel", "native", activity, new NewConversationTemplateConfig(activity, null, listener, conversationId, "new_group", false, null, null, null, true, null, null, null, false, false, null, null, arrayList, null, null, false, false, false, null, -4195358), false);
                }
            }
        }
    }
}
