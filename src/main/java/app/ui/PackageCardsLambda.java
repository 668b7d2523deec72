/*
 * Builds the per-package summary map for the package page from the dialog view model's current
 * product info. It follows view model, product info, extra callback data and template list data
 * down to the privilege list; a missing link anywhere yields an empty list and nothing is written.
 * Otherwise each privilege becomes a PackagePrivilegeModel keyed by package id, and the finished
 * map is set on the view model's templateMap.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteConfig;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePriceInfo;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import emotes.model.EmoteListResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateListData;

public final class PackageCardsLambda extends LambdaBase implements Function0 {
    public final SubPackagePageDialog dialog;

    public PackageCardsLambda(SubPackagePageDialog subPackagePageDialog) {
        super(0);
        this.dialog = subPackagePageDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UpDowngradePackageViewModel viewModel = this.dialog.viewModel;
        EmoteConfig emoteConfig = null;
        UpdowngradeProductInfoModel value;
        ExtraCallbackData extraCallbackData;
        TemplateListData templateListData;
        List packagePrivilegeList;
        if (viewModel != null && (value = viewModel.productInfoLiveData.getValue()) != null && (extraCallbackData = value.extraCallbackData) != null) {
            templateListData = extraCallbackData.templateListData;
            if (templateListData != null) {
                packagePrivilegeList = templateListData.packagePrivilegeList;
                if (packagePrivilegeList == null) {
                    packagePrivilegeList = EmptyList.INSTANCE;
                }
            } else {
                packagePrivilegeList = EmptyList.INSTANCE;
            }
        } else {
            templateListData = null;
            packagePrivilegeList = EmptyList.INSTANCE;
        }
        // An empty privilege list leaves templateMap untouched rather than setting an empty map.
        if (!packagePrivilegeList.isEmpty()) {
            if (templateListData != null) {
                emoteConfig = templateListData.emoteConfig;
            }
            // The view model is read again here; if it is null now, no map is built.
            UpDowngradePackageViewModel viewModel2 = this.dialog.viewModel;
            if (viewModel2 != null) {
                // LinkedHashMap keeps the privilege list's order; a repeated id replaces the
                // earlier model but keeps its first position.
                HashMap<String, PackagePrivilegeModel> hashMap = new LinkedHashMap<>();
                List<EmoteModel> defaultEmoteList;
                int size;
                // Default emotes come from the template's emote config and are added to every
                // package's count; no config or no list counts as 0.
                if (emoteConfig != null && (defaultEmoteList = emoteConfig.defaultEmoteList) != null) {
                    size = defaultEmoteList.size();
                } else {
                    size = 0;
                }
                for (SubPackagePrivilege subPackagePrivilege : (List<SubPackagePrivilege>) packagePrivilegeList) {
                    SubPackageSummary packageSummary = subPackagePrivilege.packageSummary;
                    String id;
                    if (packageSummary == null || (id = packageSummary.id) == null) {
                        // Every package lacking a summary or id shares the key "-1", so only the
                        // last such package remains in the map.
                        id = "-1";
                    }
                    String name;
                    if (packageSummary == null || (name = packageSummary.name) == null) {
                        name = "";
                    }
                    EmoteListResult emoteDetail = subPackagePrivilege.emoteDetail;
                    List<EmoteModel> emoteList;
                    int emoteCount;
                    if (emoteDetail != null && (emoteList = emoteDetail.getEmoteList()) != null) {
                        emoteCount = emoteList.size();
                    } else {
                        emoteCount = 0;
                    }
                    // For example, 4 package emotes plus 6 default emotes gives 10.
                    int totalEmotes = emoteCount + size;
                    int benefitCount = subPackagePrivilege.customizedBenefits.size();
                    SubPackageSummary packageSummary2 = subPackagePrivilege.packageSummary;
                    SubPackagePriceInfo priceInfo;
                    int priceGroup;
                    if (packageSummary2 != null && (priceInfo = packageSummary2.priceInfo) != null) {
                        priceGroup = priceInfo.priceGroup;
                    } else {
                        // Without a summary or price info the package falls into price group 0.
                        priceGroup = 0;
                    }
                    hashMap.put(id, new PackagePrivilegeModel(name, totalEmotes, benefitCount, priceGroup));
                }
                viewModel2.templateMap.setValue(hashMap);
            }
        }
        // Returns Unit whether or not the map was set.
        return Unit.INSTANCE;
    }
}
