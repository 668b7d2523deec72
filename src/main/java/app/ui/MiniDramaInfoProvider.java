/*
 * Supplies a MiniDramaFragment's page data to a MinisHost. The ttoclid and extra headers come from
 * the fragment's parsed schema data, the channel is the mini URL from the latest meta response,
 * and the user agent name is a fixed string. All lifecycle callbacks are empty no-ops. Each getter
 * returns null while its source object is not yet present.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

import java.util.Map;

public final class MiniDramaInfoProvider implements MinisHost {
    public final MiniDramaFragment fragment;

    public MiniDramaInfoProvider(MiniDramaFragment miniDramaFragment) {
        this.fragment = miniDramaFragment;
    }

    @Override
    public final String getTtoclid() {
        SchemaParserData schemaParserData = this.fragment.schemaData;
        if (schemaParserData != null) {
            return schemaParserData.getTtoclid();
        }
        return null;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final String getUserAgentName() {
        return "TikTok-Minis";
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final Map<String, String> getExtraHeaders() {
        SchemaParserData schemaParserData = this.fragment.schemaData;
        if (schemaParserData != null) {
            return schemaParserData.getExtraHeaders();
        }
        return null;
    }

    @Override
    public final String getChannel() {
        // Returns the meta response's minisUrl as the channel. It reads whatever the live data
        // holds at call time, so it is null before the response arrives or when any link in the
        // chain is null.
        MinisViewModel minisViewModel = this.fragment.viewModel;
        if (minisViewModel != null) {
            LiveData liveData = minisViewModel.metaLiveData;
            if (liveData != null) {
                NetworkResponse value = (NetworkResponse) liveData.getValue();
                if (value != null) {
                    MinisMetaResp minisMetaResp = (MinisMetaResp) value.data;
                    if (minisMetaResp != null) {
                        return minisMetaResp.minisUrl;
                    }
                }
            }
        }
        return null;
    }
}
