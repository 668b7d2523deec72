/*
 * Creates the fragment for a minis launch. It returns a MiniGameFragment when the client key is a
 * game stream or the schema stage is native debug, and a MiniDramaFragment otherwise. Both get the
 * same argument bundle: schema data, load perf data, metadata from a token link, and the status
 * and navigation bar color attributes. The factory parameter and the static fields are not read by
 * createFragment.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

public final class MinisFragmentFactory {
    public static volatile MinisFragmentFactory instance;
    public static final EmptyStub sharedLock = new EmptyStub();

    /**
     * Example of the mask: i = 12 sets bits 4 and 8, so metaRespFromLink and integer become null
     * whatever was passed, while num is kept; bit 16 would clear num.
     */
    public static MinisFragment createFragment(MinisFragmentFactory factory, SchemaParserData schemaData, MinisLoadPerfModel loadPerfData, MinisMetaResp metaRespFromLink, Integer integer, Integer num, int i) {
        // Bits of i mark the optional arguments that were left out
        if ((i & 4) != 0) {
            metaRespFromLink = null;
        }
        if ((i & 8) != 0) {
            integer = null;
        }
        if ((i & 16) != 0) {
            num = null;
        }
        String str = schemaData != null ? schemaData.clientKey : null;
        SchemaParserData schemaParserData = schemaData;
        // A drama fragment is built only when both tests fail, so a native debug schema opens a
        // game fragment even if its client key is not a game stream. A null schema counts as
        // neither.
        if (!StreamTypeChecker.isMgStream(str) && (schemaParserData != null ? schemaParserData.minisStage : null) != MinisStage.MINIS_STAGE_NATIVE_DEBUG) {
            MiniDramaFragment fragment = new MiniDramaFragment();
            Bundle bundle = new Bundle();
            ViewUtils.putArgument(bundle, "intent_key_minis_schema_data", schemaData);
            ViewUtils.putExtraArgument(bundle, "intent_key_minis_load_perf_data", loadPerfData);
            ViewUtils.putArgument(bundle, "intent_key_minis_meta_data_from_token_link", metaRespFromLink);
            // A missing color is stored as 0, so both color keys are always present in the bundle.
            bundle.putInt("intent_key_minis_status_bar_color_attr", integer != null ? integer.intValue() : 0);
            bundle.putInt("intent_key_minis_navigation_bar_color_attr", num != null ? num.intValue() : 0);
            fragment.setArguments(bundle);
            return fragment;
        }
        // The game branch fills the same keys as the drama branch, so either fragment reads its
        // arguments under identical names.
        MiniGameFragment fragment = new MiniGameFragment();
        Bundle bundle = new Bundle();
        ViewUtils.putArgument(bundle, "intent_key_minis_schema_data", schemaData);
        ViewUtils.putExtraArgument(bundle, "intent_key_minis_load_perf_data", loadPerfData);
        ViewUtils.putArgument(bundle, "intent_key_minis_meta_data_from_token_link", metaRespFromLink);
        bundle.putInt("intent_key_minis_status_bar_color_attr", integer != null ? integer.intValue() : 0);
        bundle.putInt("intent_key_minis_navigation_bar_color_attr", num != null ? num.intValue() : 0);
        fragment.setArguments(bundle);
        return fragment;
    }
}
