/*
 * Kotlin function reference that builds the share text box for a MoreSharePanel when invoked. It
 * merges the panel's report parameters into the share package extras and derives the panel source
 * from the entry method. It then assembles the panel parameters, falls back to report parameters
 * built from the package when the panel has none, and hands everything to ShareTextBoxFactory.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CreateShareTextBoxComponent extends FunctionReferenceBase implements Function0 {
    public CreateShareTextBoxComponent(Object receiver) {
        // Binds the receiver with arity 0; invoke casts the receiver back to MoreSharePanel, so it
        // must be one.
        super(0, receiver, MoreSharePanel.class, "createShareTextBoxComponent", "createShareTextBoxComponent()Lcom/ss/android/ugc/aweme/im/sharepanel/impl/share/ui/textbox/ShareTextBoxLayoutComponent;", 0);
    }

    @Override
    public final Object invoke() {
        MoreSharePanel receiver = (MoreSharePanel) this.receiver;
        // A missing enter_method reads as an empty string, which maps to share_panel below.
        String entryFrom = receiver.sharePackage.extras.getString("enter_method", "");
        ShareMessageHelper2 helper = ShareMessageHelper2.INSTANCE;
        Bundle extras = receiver.sharePackage.extras;
        Map<String, String> reportParams = receiver.reportParams;
        helper.getClass();
        ShareMessageHelper2.mergeExtras(extras, reportParams);
        ThemedContext themedContext = ThemeContextFactory.create(receiver.activity);
        MutableLiveData<Boolean> hintLiveData = receiver.viewModel.hintLiveData;
        ShareEventCallback2 shareEventCallback = receiver.lifecycleListener;
        SharePackage sharePackage = receiver.sharePackage;
        BaseContent content = receiver.content;
        HashMap panelParams = new HashMap();
        // Only an entry method equal to long_press keeps long_press; any other value, including
        // empty, becomes share_panel.
        panelParams.put("panel_source", !TextUtils.equals(entryFrom, "long_press") ? "share_panel" : "long_press");
        Map<String, String> map = receiver.sharePanelExtras;
        // Panel extras are copied after panel_source is set, so a panel_source key among them
        // overrides the computed value.
        if (map != null) {
            panelParams.putAll(map);
        }
        Map<String, String> map2 = receiver.reportParams;
        if (map2 == null) {
            map2 = ShareMessageHelper2.buildReportParams(receiver.sharePackage);
        }
        // Flags 65536 (0x10000) set only the bit that replaces the liveData argument with null.
        // The panel itself is passed both as panel state listener and as lifecycle owner.
        return ShareTextBoxFactory.createShareTextBoxLayout(themedContext, hintLiveData, receiver, shareEventCallback, sharePackage, content, panelParams, map2, receiver.trackParams, receiver.contacts, receiver.isCompact, receiver.isMultiSelect, receiver, receiver.getTopContainer(), receiver.isSearchEnabled, receiver.isSilent, null, receiver.entryFrom, 65536);
    }
}
