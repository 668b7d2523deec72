/*
 * Builds the per-package summary map for the PGC package page from the dialog view model's current
 * product info. It walks view model, product info, PGC extra callback data and PGC template list
 * data to the privilege list; a null at any step gives an empty list and templateMap is not
 * written. Otherwise each privilege becomes a PgcPackagePrivilegeModel under its package id, and
 * the whole map is set on templateMap in one call.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteConfig;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePriceInfo;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import emotes.model.EmoteListResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcPackageCardsLambda extends LambdaBase implements Function0 {
    public final SubPackagePageDialog dialog;

    public PgcPackageCardsLambda(SubPackagePageDialog subPackagePageDialog) {
        super(0);
        this.dialog = subPackagePageDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UpDowngradePackageViewModel viewModel = this.dialog.viewModel;
        EmoteConfig emoteConfig = null;
        PgcUpdowngradeProductInfoModel value;
        PgcExtraCallbackData extraCallbackData;
        PGCTemplateListData templateListData;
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
        // No privileges means no write at all, so an earlier templateMap value stays in place.
        if (!packagePrivilegeList.isEmpty()) {
            if (templateListData != null) {
                emoteConfig = templateListData.emoteConfig;
            }
            // Read again from the dialog; a null view model at this point skips building the map.
            UpDowngradePackageViewModel viewModel2 = this.dialog.viewModel;
            if (viewModel2 != null) {
                // Insertion order follows the privilege list; a duplicate id overwrites the
                // earlier model without moving it.
                HashMap<String, PgcPackagePrivilegeModel> hashMap = new LinkedHashMap<>();
                List<EmoteModel> defaultEmoteList;
                int size;
                // The default emote count is shared by every package and added to each one's own
                // count; missing config or list counts as 0.
                if (emoteConfig != null && (defaultEmoteList = emoteConfig.defaultEmoteList) != null) {
                    size = defaultEmoteList.size();
                } else {
                    size = 0;
                }
                for (SubPackagePrivilege subPackagePrivilege : (List<SubPackagePrivilege>) packagePrivilegeList) {
                    SubPackageSummary packageSummary = subPackagePrivilege.packageSummary;
                    String id;
                    // Packages with no summary or no id all land under "-1", and the last of them
                    // wins.
                    if (packageSummary == null || (id = packageSummary.id) == null) {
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
                    // For example, 2 package emotes with 3 default emotes gives 5.
                    int totalEmotes = emoteCount + size;
                    int benefitCount = subPackagePrivilege.customizedBenefits.size();
                    SubPackageSummary packageSummary2 = subPackagePrivilege.packageSummary;
                    SubPackagePriceInfo priceInfo;
                    int priceGroup;
                    if (packageSummary2 != null && (priceInfo = packageSummary2.priceInfo) != null) {
                        priceGroup = priceInfo.priceGroup;
                    } else {
                        // No summary or price info puts the package in price group 0.
                        priceGroup = 0;
                    }
                    hashMap.put(id, new PgcPackagePrivilegeModel(name, totalEmotes, benefitCount, priceGroup));
                }
                viewModel2.templateMap.setValue(hashMap);
            }
        }
        // Returns Unit whether or not the map was set.
        return Unit.INSTANCE;
    }
}
